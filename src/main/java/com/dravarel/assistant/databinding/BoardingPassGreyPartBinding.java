/*
 * Binds a boarding-pass section to five values held by BubbleArrowBinding. The section has heading
 * and value texts, a gate label, arrow, shadow and tail images, and two HalfCutoutView edges. Each
 * setter stores its value, sets one bit (selected 0x1, secondary text 0x2, label 0x4, primary text
 * 0x8, gate number 0x10) and requests a rebind; 0x20 marks a full refresh. executeBindings takes
 * the bits, derives colours, alpha and the gate text from the current values, and writes only
 * where a mask matches. The selected flag drives the whole colour scheme, including the container
 * background, while each text is bound on its own.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravarel.assistant.R;
import com.dravarel.assistant.floatingBubble.customviews.HalfCutoutView;
import com.dravarel.assistant.floatingBubble.customviews.HalfCutoutViewBindings;

public class BoardingPassGreyPartBinding extends BubbleArrowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout containerLayout;
    /**
     * Every bit starts set, but invalidateAll in the constructor replaces this with the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public BoardingPassGreyPartBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the ConstraintLayout root and 1 to 11 are the child views the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BoardingPassGreyPartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match BubbleArrowBinding's constructor, and the slot numbers do
        // not follow that order. For example, the heading comes from slot 10 and the arrow from
        // slot 1.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (HalfCutoutView) bindings[3]
            , (AppCompatImageView) bindings[9]
            , (HalfCutoutView) bindings[2]
            );
        this.headingLabel.setTag(null);
        this.primaryLabel.setTag(null);
        this.subheadingLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.gateLabel.setTag(null);
        this.labelView.setTag(null);
        this.arrowImage.setTag(null);
        this.shadowImage.setTag(null);
        this.topCutout.setTag(null);
        // The root container is not passed to the base class. It is kept here because
        // executeBindings sets its background colour.
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tailImage.setTag(null);
        this.bottomCutout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone matches every mask in executeBindings, including the cutout
                // orientation step that only a full refresh runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count is 0, so there are no observed objects whose changes could arrive
        // here.
        return false;
    }
    @Override
    public void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings, so a value set during a
            // pass is kept for the next one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        float alpha = 0.0F;
        java.lang.String secondaryText = this.secondaryText;
        java.lang.String label = this.label;
        java.lang.String primaryText = this.primaryText;
        java.lang.String gateNumber = this.gateNumber;
        int arrowImageColor = 0;
        int bottomCutoutStrokeColor = 0;
        int labelTextColor = 0;
        int valueTextColor = 0;
        int topCutoutStrokeColor = 0;
        int topCutoutFillColor = 0;
        int bottomCutoutFillColor = 0;
        boolean gateNumberNotNull = false;

        // 0x21 is a selection change or a full refresh.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if(selected) {
                        // These bits go only on the local copy and record which colour branch was
                        // taken.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // Selected gives the heading, subheading, gate label, shadow and tail half opacity.
            // Unselected keeps them fully opaque.
            if(selected) {
                alpha = 0.5F;
            }
            else {
                alpha = 1.0F;
            }
            // Selected gives a dark blue arrow background and white strokes and texts. Unselected
            // gives a pale grey arrow, secondary-colour strokes and labels, and charcoal grey
            // values.
            arrowImageColor = selected ? getColorFromResource(arrowImage, R.color.dark_blue) : getColorFromResource(arrowImage, R.color.pale_grey);
            bottomCutoutStrokeColor = selected ? getColorFromResource(bottomCutout, R.color.white) : getColorFromResource(bottomCutout, R.color.text_color_secondary);
            if(selected) {
                labelTextColor = getColorFromResource(subheadingLabel, R.color.white);
            }
            else {
                labelTextColor = getColorFromResource(subheadingLabel, R.color.text_color_secondary);
            }
            if(selected) {
                valueTextColor = getColorFromResource(secondaryLabel, R.color.white);
            }
            else {
                valueTextColor = getColorFromResource(secondaryLabel, R.color.charcoal_grey);
            }
            topCutoutStrokeColor = selected ? getColorFromResource(topCutout, R.color.white) : getColorFromResource(topCutout, R.color.text_color_secondary);
            // The top cutout's fill runs opposite to the others: white when unselected, and the
            // lower-cutout colour when selected.
            topCutoutFillColor = selected ? getColorFromResource(topCutout, R.color.priority_boarding_lower_cutout) : getColorFromResource(topCutout, R.color.white);
            // This fill is reused below as the container background, so the bottom cutout matches
            // the area behind it. It is dark blue when selected and pale grey otherwise.
            if(selected) {
                bottomCutoutFillColor = getColorFromResource(bottomCutout, R.color.dark_blue);
            }
            else {
                bottomCutoutFillColor = getColorFromResource(bottomCutout, R.color.pale_grey);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 is a gate number change or a full refresh.
            gateNumberNotNull = gateNumber != null;
            if ((dirtyFlags & 0x30L) != 0) {
                if(gateNumberNotNull) {
                        // 0x800 on the local copy tells the next step to build the numbered gate
                        // text.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        java.lang.String gateLabelNumberText = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // For example, gate number "B7" gives the gate_label_number string, a space and B7.
            // This runs only when a number is present, so the text "null" is never appended.
            gateLabelNumberText = this.gateLabel.getResources().getString(R.string.gate_label_number) + " " + gateNumber;
        }
        // Without a gate number the abbreviated "gate closes" text is shown
        java.lang.String gateText = null;
        if ((dirtyFlags & 0x30L) != 0) {
            if(gateNumberNotNull) {
                gateText = gateLabelNumberText;
            }
            else {
                gateText = this.gateLabel.getResources().getString(R.string.gate_closes_abbreviated);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // View.setAlpha exists only from API level 11, so older builds keep the colours but
            // not the dimming.
            if (getBuildSdkInt() >= 11) {
                headingLabel.setAlpha(alpha);
                subheadingLabel.setAlpha(alpha);
                gateLabel.setAlpha(alpha);
                shadowImage.setAlpha(alpha);
                tailImage.setAlpha(alpha);
            }
            // The heading, subheading and gate label share the label colour. The primary,
            // secondary and labelView texts share the value colour.
            this.headingLabel.setTextColor(labelTextColor);
            this.primaryLabel.setTextColor(valueTextColor);
            this.subheadingLabel.setTextColor(labelTextColor);
            this.secondaryLabel.setTextColor(valueTextColor);
            this.gateLabel.setTextColor(labelTextColor);
            this.labelView.setTextColor(valueTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.arrowImage, androidx.databinding.adapters.Converters.convertColorToDrawable(arrowImageColor));
            HalfCutoutViewBindings.setFillColor(this.topCutout, topCutoutFillColor);
            // The stroke width is R.dimen.line_height, which getDimension returns in pixels.
            HalfCutoutViewBindings.setStrokeStyle(this.topCutout, topCutoutStrokeColor, this.topCutout.getResources().getDimension(R.dimen.line_height));
            HalfCutoutViewBindings.setFillColor(this.bottomCutout, bottomCutoutFillColor);
            this.containerLayout.setBackgroundColor(bottomCutoutFillColor);
            HalfCutoutViewBindings.setStrokeStyle(this.bottomCutout, bottomCutoutStrokeColor, this.bottomCutout.getResources().getDimension(R.dimen.line_height));
        }
        // 0x28 is a primary text change or a full refresh. The other text masks pair their own bit
        // with 0x20 in the same way.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.gateLabel, gateText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        // The cutout orientation never changes, so it is set only on a full refresh: the top edge
        // upright and the bottom edge inverted.
        if ((dirtyFlags & 0x20L) != 0) {
            HalfCutoutViewBindings.setInverted(this.topCutout, false);
            HalfCutoutViewBindings.setInverted(this.bottomCutout, true);
        }
    }
    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setGateNumber(String GateNumber) {
        this.gateNumber = GateNumber;
        synchronized(this) {
            // The gate bit feeds both the test for whether a number exists and the text built from
            // it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set. Only executeBindings clears them.
            return mDirtyFlags != 0;
        }
    }
}
