/*
 * Binds a boarding-pass card: each setter stores a value, sets that value's bit in dirtyFlags and
 * requests a rebind, and executeBindings later snapshots and clears the bits and updates only the
 * views whose mask matches. Five included data-label bindings show the boarding door, discount,
 * queue number, reference and seat sequence; each is observed as a local field, so a change inside
 * one also marks this binding dirty. Bit 0x20000 is set only by invalidateAll and is in every mask
 * that updates a view, which forces a full pass. The label bindings are executed last, so their
 * new values appear in the same pass.
 */
package com.dravarel.assistant.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;
import com.dravarel.assistant.util.ui.ViewHelper;
import com.dravarel.commons.ui.binding.ImageVisibilityAdapter;

public class BoardingPassBinding extends BubbleScrollBinding  {

    /**
     * Describes five copies of boarding_pass_data_label included in the root (index 0) at binding
     * indices 4 to 8; size 10 matches the array built by mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x10 belong to the five label bindings, 0x20 to 0x8000 to the setters, and
     * 0x20000 to a full invalidation; higher bits are only set on the local copy inside
     * executeBindings. The value -1 (all bits) holds until the constructor's invalidateAll
     * replaces it.
     */
    private long dirtyFlags = -1;

    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"boarding_pass_data_label", "boarding_pass_data_label", "boarding_pass_data_label", "boarding_pass_data_label", "boarding_pass_data_label"}, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.boarding_pass_data_label,R.layout.boarding_pass_data_label,R.layout.boarding_pass_data_label,R.layout.boarding_pass_data_label,R.layout.boarding_pass_data_label});
        // data_separator has no binding expression, so it is found only by id and lands in slot 9,
        // which the constructor passes on as a Guideline.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.data_separator, 9);
    }

    public BoardingPassBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includes, viewIds));
    }

    private BoardingPassBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // Local field count 5 reserves observable slots 0 to 4 for the label bindings handled in
        // onFieldChange; each cast must match the view type the layout puts at that index, or
        // construction throws ClassCastException.
        super(component, view, 5, (AppCompatImageView) objects[3], (AbstractTextBinding) objects[6], (AppCompatImageView) objects[2], (Guideline) objects[9], (AbstractTextBinding) objects[8], (FrameLayout) objects[1], (AbstractTextBinding) objects[5], (AbstractTextBinding) objects[4], (AbstractTextBinding) objects[7]);
        // Clears the tags that mapBindings used to locate these views; the root is then tagged so
        // the binding can be found from it.
        this.checkedInImage.setTag(null);
        this.bitmapImage.setTag(null);
        this.contentFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets the label's bit and returns true; any other property id of the label
     * returns false, so no rebind is requested for it.
     */
    private boolean onChangeLabelTwo(AbstractTextBinding labelTwo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeLabelFive(AbstractTextBinding labelFive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeLabelOne(AbstractTextBinding labelOne, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeLabelThree(AbstractTextBinding labelThree, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeLabelFour(AbstractTextBinding labelFour, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void setPlaceholder(boolean placeholder) {
    }

    @Override
    public void setAnimated(boolean animated) {
    }

    /**
     * Bit 0x400 appears only in mask 0x28400, so a new bitmap reruns the drawable and
     * setImageOrPlaceholder steps but no label.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 appears only in mask 147456 (0x24000), which sets the discount label's value;
     * that label's visibility follows setHidden instead.
     */
    @Override
    public void setDiscount(String discount) {
        this.discount = discount;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes a change reported by one of the five observed label bindings to the handler that sets
     * its bit; the boolean tells the framework whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLabelOne((AbstractTextBinding) object, fieldId);
            case 1:
                return onChangeLabelTwo((AbstractTextBinding) object, fieldId);
            case 2:
                return onChangeLabelThree((AbstractTextBinding) object, fieldId);
            case 3:
                return onChangeLabelFour((AbstractTextBinding) object, fieldId);
            case 4:
                return onChangeLabelFive((AbstractTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitle;
        boolean isPrimary;
        boolean selected;
        Bitmap bitmap;
        boolean hidden;
        int testGet;
        String discount;
        boolean animated;
        boolean processed;
        String SelectedString;
        float res;
        int visibility;
        int visibility1;
        boolean smallMargin;
        boolean result;
        Drawable drawable;
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // its bit again afterwards and gets a later pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        subtitle = this.subtitle;
        int boardingGroup = this.sequenceNumber;
        isPrimary = this.primary;
        selected = this.selected;
        bitmap = this.bitmap;
        hidden = this.hidden;
        testGet = this.seatIndex;
        processed = this.checkedIn;
        discount = this.discount;
        animated = this.active;
        // Mask 0x28080 covers primary, active and full invalidation, the inputs of the start
        // margin. Bit 0x800000 records a non-primary card and is read further down to decide
        // whether active is considered.
        if ((dirtyFlags & 0x28080L) != 0) {
            if ((dirtyFlags & 0x28080L) != 0) {
                if (!isPrimary) {
                    dirtyFlags |= 0x800000;
                } else {
                    dirtyFlags |= 0x400000;
                }
            }
            result = !isPrimary;
        } else {
            result = false;
        }

        // Mask 131328 is 0x20100, selected or full invalidation; selected picks the front_door
        // string for the boarding label, otherwise back_door.
        if ((dirtyFlags & 131328) != 0) {
            if ((dirtyFlags & 131328) != 0) {
                if (selected) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
            if (selected) {
                SelectedString = getRoot().getResources().getString(R.string.front_door);
            } else {
                SelectedString = getRoot().getResources().getString(R.string.back_door);
            }
        } else {
            SelectedString = null;
        }

        // The outer mask adds the bitmap bit, but the drawable is only chosen when active or
        // invalidation is dirty (163840 is 0x28000); otherwise it stays null and is not applied.
        if ((dirtyFlags & 0x28400L) != 0) {
            if ((dirtyFlags & 163840) != 0) {
                if (animated) {
                    dirtyFlags |= 0x80000;
                } else {
                    dirtyFlags |= 0x40000;
                }
            }

            if ((dirtyFlags & 163840) != 0) {
                if (animated) {
                    drawable = ViewDataBinding.getDrawableFromResource(this.bitmapImage, R.drawable.white_rounded_corners);
                } else {
                    drawable = ViewDataBinding.getDrawableFromResource(this.bitmapImage, R.drawable.rounded_square);
                }
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
        }

        if ((dirtyFlags & 0x20800L) != 0) {
            if ((dirtyFlags & 0x20800L) != 0) {
                if (hidden) {
                    dirtyFlags |= 0x20000000;
                } else {
                    dirtyFlags |= 0x10000000;
                }
            }
            if (hidden) {
                visibility = 0;
            } else {
                visibility = 8;
            }
        } else {
            visibility = 0;
        }

        String Seat;
        // 135168 is 0x21000, seat index or invalidation; the int becomes its decimal text for the
        // sequence label, e.g. 14 becomes "14".
        if ((dirtyFlags & 135168) != 0) {
            Seat = new StringBuilder().append("").append(testGet).toString();
        } else {
            Seat = null;
        }

        // 139264 is 0x22000, checked-in or invalidation; when checked in, checkedInImage is shown
        // and bitmapImage gets 8 (View.GONE), otherwise bitmapImage gets 0 (View.VISIBLE).
        if ((dirtyFlags & 139264) != 0) {
            if ((dirtyFlags & 139264) != 0) {
                if (processed) {
                    dirtyFlags |= 0x200000;
                } else {
                    dirtyFlags |= 0x100000;
                }
            }
            if (processed) {
                visibility1 = 8;
            } else {
                visibility1 = 0;
            }
        } else {
            visibility1 = 0;
        }

        // Trace: primary false and active false set 0x800000 and make smallMargin true, giving
        // margin_general_smaller; active true, or primary true, leaves it false, giving
        // margin_extralarge.
        if ((dirtyFlags & 0x800000) != 0) {
            if ((dirtyFlags & 163840) != 0) {
                if (animated) {
                    dirtyFlags |= 0x80000;
                } else {
                    dirtyFlags |= 0x40000;
                }
            }
            smallMargin = !animated;
        } else {
            smallMargin = false;
        }

        // The smaller margin applies only when neither primary nor active
        if ((dirtyFlags & 0x28080L) != 0) {
            if (!result) {
                smallMargin = false;
            }
            if ((dirtyFlags & 0x28080L) != 0) {
                if (smallMargin) {
                    dirtyFlags |= 0x8000000;
                } else {
                    dirtyFlags |= 0x4000000;
                }
            }
            if (smallMargin) {
                res = this.contentFrame.getResources().getDimension(R.dimen.margin_general_smaller);
            } else {
                res = this.contentFrame.getResources().getDimension(R.dimen.margin_extralarge);
            }
        } else {
            res = 0;
        }

        if ((dirtyFlags & 139264) != 0) {
            ImageVisibilityAdapter.setVisible(this.checkedInImage, processed);
            this.bitmapImage.setVisibility(visibility1);
        }

        // 131200 is 0x20080, primary or invalidation, restyling all five labels together.
        if ((dirtyFlags & 131200) != 0) {
            this.boardingLabel.setPrimary(isPrimary);
            this.discountLabel.setPrimary(isPrimary);
            this.queueLabel.setPrimary(isPrimary);
            this.referenceLabel.setPrimary(isPrimary);
            this.sequenceLabel.setPrimary(isPrimary);
        }

        // The captions are constant resources, so they are set only on a full invalidation (bit
        // 0x20000).
        if ((dirtyFlags & 131072) != 0) {
            this.boardingLabel.setLabel(getRoot().getResources().getString(R.string.boarding));
            this.discountLabel.setLabel(getRoot().getResources().getString(R.string.discount));
            this.queueLabel.setLabel(getRoot().getResources().getString(R.string.queue));
            this.referenceLabel.setLabel(getRoot().getResources().getString(R.string.reference_abbreviated));
            this.sequenceLabel.setLabel(getRoot().getResources().getString(R.string.sequence));
        }

        if ((dirtyFlags & 131328) != 0) {
            this.boardingLabel.setValue(SelectedString);
        }

        // Applied before setImageOrPlaceholder, so an image that the helper sets on bitmapImage
        // replaces this drawable.
        if ((dirtyFlags & 163840) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bitmapImage, drawable);
        }

        if ((dirtyFlags & 0x28400L) != 0) {
            ViewHelper.setImageOrPlaceholder(this.bitmapImage, bitmap, Boolean.valueOf(animated));
        }

        if ((dirtyFlags & 0x20800L) != 0) {
            this.discountLabel.getRoot().setVisibility(visibility);
        }

        if ((dirtyFlags & 147456) != 0) {
            this.discountLabel.setValue(discount);
        }

        if ((dirtyFlags & 0x28080L) != 0) {
            ViewHelper.setStartMargin(this.contentFrame, res);
        }

        // 131136 is 0x20040 (sequence number); the next mask, 131104, is 0x20020 (subtitle).
        if ((dirtyFlags & 131136) != 0) {
            this.queueLabel.setNumber(boardingGroup);
        }

        if ((dirtyFlags & 131104) != 0) {
            this.referenceLabel.setValue(subtitle);
        }

        if ((dirtyFlags & 135168) != 0) {
            this.sequenceLabel.setValue(Seat);
        }

        // Runs the included label bindings now, so the values and flags set above show in this
        // pass instead of waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.referenceLabel);
        ViewDataBinding.executeBindingsOn(this.queueLabel);
        ViewDataBinding.executeBindingsOn(this.boardingLabel);
        ViewDataBinding.executeBindingsOn(this.sequenceLabel);
        ViewDataBinding.executeBindingsOn(this.discountLabel);
    }

    /**
     * Bit 0x20 appears only in mask 131104, which sets the reference label's value.
     */
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 feeds three masks: the start margin, the drawable choice and
     * setImageOrPlaceholder.
     */
    @Override
    public void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 0x80 reruns the margin calculation and the setPrimary calls on all five labels.
     */
    @Override
    public void setPrimary(boolean primary) {
        this.primary = primary;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * True while this binding has any bit set or any included label binding reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.referenceLabel.hasPendingBindings()) {
            return true;
        }
        if (this.queueLabel.hasPendingBindings()) {
            return true;
        }
        if (this.boardingLabel.hasPendingBindings()) {
            return true;
        }
        if (this.sequenceLabel.hasPendingBindings()) {
            return true;
        }
        if (this.discountLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x20000 rather than OR-ing it in; every mask that updates a view contains that bit,
     * so one full pass covers the replaced bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20000;
        }
        this.referenceLabel.invalidateAll();
        this.queueLabel.invalidateAll();
        this.boardingLabel.invalidateAll();
        this.sequenceLabel.invalidateAll();
        this.discountLabel.invalidateAll();
        requestRebind();
    }
}
