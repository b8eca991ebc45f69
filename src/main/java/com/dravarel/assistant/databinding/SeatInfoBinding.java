/*
 * Binds a seat information row: each setter stores its value, sets one dirty bit and requests a
 * rebind, and executeBindings recomputes only the groups whose bits are set. Highlighting recolors
 * and fades the texts, starred adds an asterisk to the seat caption, hidden removes both seat
 * texts, and numberHidden switches between the seat number and a no-seat text, with a matching
 * size and line count. invalidateAll sets bit 0x40, which every mask includes, so the first pass
 * fills every view.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class SeatInfoBinding extends SeatInfoBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 highlighted, 0x2 seatLabel, 0x4 seatNumber, 0x8 numberHidden, 0x10 hidden, 0x20
     * starred, 0x40 full invalidation; higher bits are only set on the local copy in
     * executeBindings. The value -1 holds until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // data_separator has no expression and is mapped only by id to slot 5, which the
        // constructor passes as the guideline.
        viewIds.put(R.id.data_separator, 5);
    }

    public SeatInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private SeatInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observed objects, so onFieldChange always returns false;
        // slots 1 to 4 are the label, title, seat and seat-number texts.
        super(bindingComponent, root, 0, (Guideline) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.seatText.setTag(null);
        this.seatNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSeatLabel(String seatLabel) {
        this.seatLabel = seatLabel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setStarred(boolean starred) {
        this.starred = starred;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter that runs during this pass leaves its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean highlighted = this.highlighted;

        String seatLabel = this.seatLabel;

        String seatNumber = this.seatNumber;

        boolean numberHidden = this.numberHidden;

        boolean hidden = this.hidden;

        boolean starred = this.starred;

        int seatNumberColor;
        int labelColor;
        float alpha;
        int titleColor;
        // 0x41 is highlighted or invalidation. When highlighted, all four texts are white and
        // label and seat get alpha 0.5; otherwise the seat number is dark_blue, label and seat
        // text_color_secondary, the title charcoal_grey, and alpha 1.
        if ((dirtyFlags & 0x41L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if (highlighted) {
                seatNumberColor = ViewDataBinding.getColorFromResource(this.seatNumberText, R.color.white);
            } else {
                seatNumberColor = ViewDataBinding.getColorFromResource(this.seatNumberText, R.color.dark_blue);
            }
            if (highlighted) {
                labelColor = ViewDataBinding.getColorFromResource(this.labelText, R.color.white);
            } else {
                labelColor = ViewDataBinding.getColorFromResource(this.labelText, R.color.text_color_secondary);
            }
            if (highlighted) {
                alpha = 0.5F;
            } else {
                alpha = 1.0F;
            }
            if (highlighted) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.white);
            } else {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.charcoal_grey);
            }
        } else {
            // These defaults are never applied, because the setters below are guarded by the same
            // 0x41 mask.
            titleColor = 0;
            alpha = 0.0F;
            seatNumberColor = 0;
            labelColor = 0;
        }

        float textSize;
        int visibility;
        int i;
        // 0x4c covers numberHidden and seatNumber for the shown text; size and line count depend
        // only on numberHidden, so they use the narrower 0x48.
        if ((dirtyFlags & 0x4cL) != 0) {
            if ((dirtyFlags & 0x4cL) != 0) {
                if (numberHidden) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (numberHidden) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            // Trace: numberHidden true gives dp_text_size_double_normal and one line; false gives
            // dp_text_size_no_seat_number and two lines.
            if ((dirtyFlags & 0x48L) != 0) {
                textSize = this.seatNumberText.getResources().getDimension(
                        numberHidden ? R.dimen.dp_text_size_double_normal : R.dimen.dp_text_size_no_seat_number);
                if (numberHidden) {
                    i = 1;
                } else {
                    i = 2;
                }
            } else {
                textSize = 0.0F;
                i = 0;
            }
        } else {
            textSize = 0.0F;
            i = 0;
        }

        // 0x50 is hidden or invalidation; hidden gives 8 (View.GONE) to both seat texts, otherwise
        // 0 (View.VISIBLE), and label and title are unaffected.
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (hidden) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if (hidden) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }

        String seatString;
        // 0x60 is starred or invalidation; starred appends "*" to the seat caption string.
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (starred) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (starred) {
                seatString = this.seatText.getResources().getString(R.string.seat) + "*";
            } else {
                seatString = this.seatText.getResources().getString(R.string.seat);
            }
        } else {
            seatString = null;
        }

        // The seat number is shown only when the flag is set, otherwise the no-seat text
        String seatNumberValue;
        if ((dirtyFlags & 0x4cL) != 0) {
            if (numberHidden) {
                seatNumberValue = seatNumber;
            } else {
                seatNumberValue = this.seatNumberText.getResources().getString(R.string.no_seat_number);
            }
        } else {
            seatNumberValue = null;
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // View.setAlpha exists from API 11, so older builds keep full opacity, while the
            // colors below are set on every build.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.labelText.setAlpha(alpha);
                this.seatText.setAlpha(alpha);
            }
            this.labelText.setTextColor(labelColor);
            this.titleText.setTextColor(titleColor);
            // The seat caption shares the label's color.
            this.seatText.setTextColor(labelColor);
            this.seatNumberText.setTextColor(seatNumberColor);
        }

        // 0x42: the title text changes only with seatLabel or invalidation.
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, seatLabel);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatText, seatString);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            this.seatText.setVisibility(visibility);
            this.seatNumberText.setVisibility(visibility);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            this.seatNumberText.setMaxLines(i);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.seatNumberText, textSize);
        }

        // A seatNumber change alone (0x4) updates this text without touching the size or line
        // count.
        if ((dirtyFlags & 0x4cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatNumberText, seatNumberValue);
        }

    }

    @Override
    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Seat highlighted status. Displays color based on it
     */
    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Should this seat information be displayed as hidded
     */
    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in both 0x48 and 0x4c, so size, line count and the shown text all update.
     */
    @Override
    public void setNumberHidden(boolean numberHidden) {
        this.numberHidden = numberHidden;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x40; every mask includes it, so one pass covers the replaced bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
