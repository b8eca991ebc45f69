/*
 * Binds one Segment and a selected flag onto a row of four text views and two image views. Each
 * setter stores its value, sets a bit in mDirtyFlags (0x1 for item, 0x2 for selected, 0x4 for the
 * full refresh from invalidateAll) and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock and writes only the views whose inputs changed. Item-driven
 * work runs under mask 0x5 and selection colours under mask 0x6, so a full refresh redoes both.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.Segment;
import com.dravarel.commons.ui.binding.ImageVisibilityAdapter;

public class FlightSummaryBinding extends SsrLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1;
    public FlightSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array by view index, and the private constructor casts
        // each slot to a fixed view type, so the slot numbers must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlightSummaryBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.icon.setTag(null);
        this.root.setTag(null);
        this.badgeText.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets a value even if no setter is ever
        // called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, because 0x4 already falls inside both
                // the item mask 0x5 and the selection mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a pass is still queued; executeBindings is the only method
            // here that resets the bits to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 58 match the ids the setters pass to notifyPropertyChanged, and any other id
        // returns false. A null for id 58 fails when unboxed to boolean, and a value of the wrong
        // type fails its cast.
        if (9 == variableId) {
            setItem((Segment) variable);
        }
        else if (58 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable com.dravarel.assistant.boardingpass3.Segment item) {
        this.mItem = item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to setItem, so observers and setVariable agree
        // on which property this is.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the pending bits in one locked step, so a setter that runs during
            // this pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationChange = null;
        java.lang.String note = null;
        java.lang.String flightNumber = null;
        java.lang.String carrierCode = null;
        java.lang.String indexText = null;
        boolean noteVisible = false;
        boolean carrierCodeVisible = false;
        boolean indexVisible = false;
        boolean itemSequence = false;
        int itemIndex = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int valueTextColor = 0;
        int badgeTextColor = 0;
        int arrowIconColor = 0;
        // Reads each field once into a local, so every view in this pass uses the same item and
        // flag.
        com.dravarel.assistant.boardingpass3.Segment item = mItem;
        boolean selected = mSelected;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item every value keeps its default: noteVisible is false, quantity 0
            // hides the badge, and hasIcon false shows the value text and hides the icon.
            if(item != null) {
                note = item.getNote();
                noteVisible = item.hasNote();
                flightNumber = item.getDescription();
                carrierCode = item.getSsrCode();
                itemIndex = item.getQuantity();
                itemSequence = item.hasIcon();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemSequence) {
                        // Bit 0x400 means the icon resource is read from the item below, and 0x200
                        // marks the case without one. These bits exist only in this local copy and
                        // are never stored back.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The title is a space, the connecting_collected string, another space and the note.
            // It is built even when noteVisible is false.
            locationChange = " " + titleText.getResources().getString(R.string.connecting_collected) + " " + note;
            // Quantity 3 gives "3 x " with the badge visible; quantity 0 gives "0 x " with the
            // badge hidden.
            indexText = itemIndex + " x ";
            indexVisible = itemIndex != 0;
            // The value text and the icon take turns: hasIcon true hides the value text and shows
            // the icon, and false does the reverse.
            carrierCodeVisible = !itemSequence;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                // Bits 0x8 through 0x4000 only record which colour branch was taken; what reaches
                // the views is decided by the mask tests on 0x5 and 0x6 below.
                if(selected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                if (selected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // A selected row gets white text and a white_half_visible arrow; an unselected row
            // gets charcoal_grey text and a switch_disabled_start arrow.
            arrowIconColor = androidx.databinding.ViewDataBinding.getColorFromResource(arrowIcon, selected ? R.color.white_half_visible : R.color.switch_disabled_start);
            titleTextColor = selected ? androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.charcoal_grey);
            valueTextColor = selected ? androidx.databinding.ViewDataBinding.getColorFromResource(valueText, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(valueText, R.color.charcoal_grey);
            subtitleTextColor = selected ? androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, R.color.charcoal_grey);
            badgeTextColor = selected ? androidx.databinding.ViewDataBinding.getColorFromResource(badgeText, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(badgeText, R.color.charcoal_grey);
        }
        // Example: the item changed and hasIcon is true, so 0x400 is set and the item's
        // getIconResId() is used. With hasIcon false the value is 0 here, and the next block turns
        // it into -1.
        int iconResource = (dirtyFlags & 0x400L) != 0 && item != null ? item.getIconResId() : 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // without a sequence the icon gets no valid resource
            if (!itemSequence) {
                iconResource = -1;
            }
        }
        else {
            // When only the selection changed, the icon is not rebound below, because that block
            // runs only under mask 0x5, so this value is not applied.
            iconResource = 0;
        }

        // All item-derived views are written together, so text, visibility and icon stay in step
        // for one Segment.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, locationChange);
            ImageVisibilityAdapter.setVisible(this.titleText, noteVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, flightNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, carrierCode);
            ImageVisibilityAdapter.setVisible(this.valueText, carrierCodeVisible);
            ImageVisibilityAdapter.setVisible(icon, itemSequence);
            icon.setImageResource(iconResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(badgeText, indexText);
            ImageVisibilityAdapter.setVisible(badgeText, indexVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setTextColor(titleTextColor);
            subtitleText.setTextColor(subtitleTextColor);
            this.valueText.setTextColor(valueTextColor);
            badgeText.setTextColor(badgeTextColor);
            // The arrow's colour is applied as its background drawable, not as an image tint.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(arrowIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(arrowIconColor));
        }
    }
}
