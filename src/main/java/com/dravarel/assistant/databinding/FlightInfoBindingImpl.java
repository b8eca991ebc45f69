/*
 * Implements the flight information row binding. Each setter stores its value, sets one bit in
 * mDirtyFlags and schedules a rebind; executeBindings later applies only the view updates whose
 * bit masks intersect the collected bits. Every mask includes 0x400, the invalidate-all bit, so a
 * full invalidation refreshes every view. The boarding flag drives alpha, text colours, background
 * and the plane icons' expanded state, while highlighted and priorityFlag together decide whether
 * the station label shows. The included plane icons binding is invalidated, checked and executed
 * alongside this one.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dravarel.assistant.R;
import com.dravarel.commons.ui.binding.ImageVisibilityAdapter;

public class FlightInfoBindingImpl extends FlightInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight bound views in total: the root (index 0) includes plane_icons_layout, whose
        // binding lands at index 7, and no extra views are located by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[] {"plane_icons_layout"}, new int[] {7}, new int[] {R.layout.plane_icons_layout});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public FlightInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's eight bound views into an array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlightInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the plane icons binding, as local field id 0. The array
        // order is secondary label 1, primary 2, origin 3, time 4, seat 5, station 6 and icons 7.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dravarel.assistant.databinding.ToggleRowBindingBase) bindings[7]
            );
        this.primaryLabel.setTag(null);
        this.timeLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.originLabel.setTag(null);
        this.stationLabel.setTag(null);
        this.seatLabel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: any pending bits are replaced by the invalidate-all bit,
                // which every mask in executeBindings also covers.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, so a full refresh reaches the plane icons.
        planeIcons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (planeIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Only local field 0, the plane icons binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onPlaneIconsChanged((com.dravarel.assistant.databinding.ToggleRowBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onPlaneIconsChanged(ToggleRowBindingBase PlaneIcons, int fieldId) {
        switch (fieldId) {
            // any property of the included binding
            case 0: {
                synchronized(this) {
                        // Bit 0x1 appears in none of executeBindings' masks, so it only causes a
                        // rebind pass, which then runs the plane icons' bindings at its end.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrimaryText(String primaryText) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers with the property's id, then request a rebind. Here the bit is 0x40,
        // which refreshes only the primary label's text.
        this.mPrimaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        // Bit 0x8 feeds two updates: the plane icons' active state and, together with
        // priorityFlag, the station label's visibility.
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setTimeText(String timeText) {
        this.mTimeText = timeText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setPriorityFlag(boolean priorityFlag) {
        // Bit 0x200 affects the plane icons' locked state and the station label's visibility.
        this.mPriorityFlag = priorityFlag;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setBoardingFlag(boolean boarding) {
        // Bit 0x2 is the broadest: it restyles alpha, every label's text colour, the row
        // background and the icons' expanded state.
        this.mBoarding = boarding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setOriginText(String originText) {
        this.mOriginText = originText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setStationCode(String stationCode) {
        // Bit 0x4 rebuilds the station label text from the code.
        this.mStationCode = stationCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setSeatText(String seatText) {
        this.mSeatText = seatText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // boardingFlag
        boolean boardingFlag = mBoarding;
        // stationCode
        java.lang.String stationCode = mStationCode;
        // boardingFlag ? 0.5f : 1.0f
        float boardingFlagFloat05F10F = 0.0f;
        // highlighted
        boolean highlighted = mHighlighted;
        // timeText
        java.lang.String timeText = mTimeText;
        // originText
        java.lang.String originText = mOriginText;
        // primaryTextJava
        java.lang.String primaryTextJava = mPrimaryText;
        // seatText
        java.lang.String seatText = mSeatText;
        // secondaryTextJava
        java.lang.String secondaryTextJava = mSecondaryText;
        // priorityFlag
        boolean priorityFlag = mPriorityFlag;
        // " \u2022 " + stationCode + " " + @string/connecting_final
        java.lang.String stationCodeJava = null;
        // highlighted ? priorityFlag : false
        boolean highlightedPriorityFlag = false;
        // boardingFlag ? @color/white : @color/charcoal_grey
        int boardingFlagPrimaryLabelAndroidColorCharcoalGreyPrimaryLabelAndroidColorWhite = 0;
        // boardingFlag ? @color/white : @color/text_color_secondary
        int boardingFlagSecondaryLabelAndroidColorWhiteSecondaryLabelAndroidColorTextColorSecondary = 0;
        // boardingFlag ? R.drawable.blue_background : R.drawable.white_background
        android.graphics.drawable.Drawable boardingFlagMboundView0AndroidDrawableBlueBackgroundMboundView0AndroidDrawableWhiteBackground = null;

        // Runs on a boarding flag change or a full invalidation, and resolves colours and the
        // background from resources through the bound views.
        if ((dirtyFlags & 0x402L) != 0) {
            if((dirtyFlags & 0x402L) != 0) {
                if(boardingFlag) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // read boardingFlag ? @color/white : @color/charcoal_grey
            boardingFlagPrimaryLabelAndroidColorCharcoalGreyPrimaryLabelAndroidColorWhite = boardingFlag ? ViewDataBinding.getColorFromResource(originLabel, R.color.white) : ViewDataBinding.getColorFromResource(originLabel, R.color.charcoal_grey);
            // read boardingFlag ? @color/white : @color/text_color_secondary
            boardingFlagSecondaryLabelAndroidColorWhiteSecondaryLabelAndroidColorTextColorSecondary = boardingFlag ? ViewDataBinding.getColorFromResource(secondaryLabel, R.color.white) : ViewDataBinding.getColorFromResource(secondaryLabel, R.color.text_color_secondary);
            // read boardingFlag ? 0.5f : 1.0f
            boardingFlagFloat05F10F = boardingFlag ? 0.5f : 1.0f;
            // read boardingFlag ? R.drawable.blue_background : R.drawable.white_background
            boardingFlagMboundView0AndroidDrawableBlueBackgroundMboundView0AndroidDrawableWhiteBackground = boardingFlag ? ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.blue_background) : ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.white_background);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // read " \u2022 " + stationCode + " " + @string/connecting_final
            stationCodeJava = " \u2022 " + stationCode + " " + this.stationLabel.getResources().getString(R.string.connecting_final);
        }
        // Mask 0x608 covers highlighted, priorityFlag and full invalidation, because the
        // visibility depends on both values.
        if ((dirtyFlags & 0x608L) != 0) {
            if((dirtyFlags & 0x608L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read highlighted ? priorityFlag : false
            highlightedPriorityFlag = highlighted ? priorityFlag : false;
        }
        if ((dirtyFlags & 0x402L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.primaryLabel.setAlpha(boardingFlagFloat05F10F);
                this.secondaryLabel.setAlpha(boardingFlagFloat05F10F);
            }
            this.primaryLabel.setTextColor(boardingFlagSecondaryLabelAndroidColorWhiteSecondaryLabelAndroidColorTextColorSecondary);
            this.timeLabel.setTextColor(boardingFlagPrimaryLabelAndroidColorCharcoalGreyPrimaryLabelAndroidColorWhite);
            this.secondaryLabel.setTextColor(boardingFlagSecondaryLabelAndroidColorWhiteSecondaryLabelAndroidColorTextColorSecondary);
            this.originLabel.setTextColor(boardingFlagPrimaryLabelAndroidColorCharcoalGreyPrimaryLabelAndroidColorWhite);
            this.stationLabel.setTextColor(boardingFlagPrimaryLabelAndroidColorCharcoalGreyPrimaryLabelAndroidColorWhite);
            this.seatLabel.setTextColor(boardingFlagPrimaryLabelAndroidColorCharcoalGreyPrimaryLabelAndroidColorWhite);
            ViewBindingAdapter.setBackground(this.mboundView0, boardingFlagMboundView0AndroidDrawableBlueBackgroundMboundView0AndroidDrawableWhiteBackground);
            // The included icons row expands while boarding.
            this.planeIcons.setExpanded(boardingFlag);
        }
        // Each text update below runs when its own bit or the invalidate-all bit 0x400 is set; for
        // example, 0x440 means primaryText changed or a full refresh.
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryTextJava);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.timeLabel, timeText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryTextJava);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            TextViewBindingAdapter.setText(this.originLabel, originText);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.stationLabel, stationCodeJava);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The station label's visibility is set through ImageVisibilityAdapter from the
            // combined highlighted and priority value.
            ImageVisibilityAdapter.setVisible(this.stationLabel, highlightedPriorityFlag);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.seatLabel, seatText);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Active follows highlighted alone, while locked below follows priorityFlag alone.
            this.planeIcons.setActive(highlighted);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.planeIcons.setLocked(priorityFlag);
        }
        // Runs unconditionally, so changes pushed into the included binding above, or already
        // pending in it, are applied in this same pass.
        ViewDataBinding.executeBindingsOn(planeIcons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planeIcons
        flag 1 (0x2L): boardingFlag
        flag 2 (0x4L): stationCode
        flag 3 (0x8L): highlighted
        flag 4 (0x10L): timeText
        flag 5 (0x20L): originText
        flag 6 (0x40L): primaryText
        flag 7 (0x80L): seatText
        flag 8 (0x100L): secondaryText
        flag 9 (0x200L): priorityFlag
        flag 10 (0x400L): invalidate all
        flags 11-16, 19, 20: boardingFlag branches
        flags 17, 18: highlighted branches
    flag mapping end*/
}
