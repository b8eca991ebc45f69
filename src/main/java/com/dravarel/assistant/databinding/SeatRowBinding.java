/*
 * Binds a seat row: a title, a seat label and a seat-number line, driven by the title, subtitle,
 * expanded, enabled and visible values inherited from FooterBinding. Each setter sets one dirty
 * bit (title 1, subtitle 2, expanded 4, enabled 8, visible 16), and a full refresh sets 32.
 * executeBindings masks these bits so that only the affected label properties are rewritten.
 * Expanded chooses between the subtitle and the no_seat_number string and sets one or two max
 * lines, enabled hides or shows two labels, and visible adds an asterisk to the seat label.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravarel.assistant.R;

public class SeatRowBinding extends FooterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // data_separator fills slot 5 and is passed on as the guideline; slots 1 to 4 are the
        // tag-mapped labels.
        sViewsWithIds.put(R.id.data_separator, 5);
    }

    private final ConstraintLayout root;
    private long dirtyFlags = -1;

    public SeatRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SeatRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.firstLabel.setTag((Object) null);
        this.secondLabel.setTag((Object) null);
        this.thirdLabel.setTag((Object) null);
        this.fourthLabel.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 16;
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
        String str;
        String seatNumberText;
        boolean isExpanded;
        int maxLinesFromBoolean;
        long j;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        boolean isExpanded2 = this.expanded;
        boolean isEnabled = this.enabled;
        boolean isVisible2 = this.visible;
        int hidden = 0;
        int maxLinesFromBoolean2 = 0;
        // 38 combines subtitle, expanded and full refresh, the inputs that decide the seat-number
        // text.
        if ((38 & dirtyFlags) != 0) {
            if ((38 & dirtyFlags) != 0) {
                if (isExpanded2) {
                    j = dirtyFlags | 512;
                } else {
                    j = dirtyFlags | 256;
                }
                dirtyFlags = j;
            }
            // 36 leaves out subtitle, since max lines depend only on expanded. For example,
            // setSubtitle alone gives dirty 2, which passes 38 but not 36, so the text is
            // rewritten but max lines are left as they are.
            if ((36 & dirtyFlags) != 0) {
                if (isExpanded2) {
                    j = dirtyFlags | 2048;
                } else {
                    j = dirtyFlags | 1024;
                }
                dirtyFlags = j;
            }
            if ((36 & dirtyFlags) != 0) {
                if (isExpanded2) {
                    // Expanded rows get one line and collapsed rows two.
                    maxLinesFromBoolean2 = 1;
                } else {
                    maxLinesFromBoolean2 = 2;
                }
            }
            maxLinesFromBoolean = maxLinesFromBoolean2;
            isExpanded = isExpanded2;
        } else {
            // isExpanded is read later only under the same 38 mask, so this false default never
            // reaches the text.
            isExpanded = false;
            maxLinesFromBoolean = 0;
        }
        long j2 = 40 & dirtyFlags;
        if (j2 != 0) {
            if ((40 & dirtyFlags) != 0) {
                if (isEnabled) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so enabled = true hides the third and fourth
            // labels and false shows them.
            hidden = isEnabled ? 8 : 0;
        }
        long j3 = 48 & dirtyFlags;
        if (j3 != 0) {
            if ((48 & dirtyFlags) != 0) {
                if (isVisible2) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // visible = true appends an asterisk to the seat string resource, and false uses the
            // string unchanged.
            if (isVisible2) {
                TextView textView = this.thirdLabel;
                str = textView.getResources().getString(R.string.seat) + "*";
            } else {
                str = this.thirdLabel.getResources().getString(R.string.seat);
            }
        } else {
            str = null;
        }
        if ((dirtyFlags & 38) != 0) {
            // When collapsed, the no_seat_number string replaces the subtitle; when expanded, the
            // subtitle is shown as given, including null.
            if (!isExpanded) {
                subtitle = this.fourthLabel.getResources().getString(R.string.no_seat_number);
            }
            seatNumberText = subtitle;
        } else {
            seatNumberText = null;
        }
        // Bit 32 is set only by invalidateAll, so alpha and text colors are applied once per full
        // refresh and no setter touches them.
        if ((dirtyFlags & 32) != 0) {
            // The check on getBuildSdkInt() being at least 11 guards setAlpha, which View gained
            // at API level 11.
            if (getBuildSdkInt() >= 11) {
                this.firstLabel.setAlpha(1.0f);
                this.thirdLabel.setAlpha(1.0f);
            }
            TextView textView2 = this.firstLabel;
            this.firstLabel.setTextColor(getColorFromResource(textView2, R.color.text_color_secondary));
            // The third label's color is resolved through the first label's resources; both labels
            // get text_color_secondary.
            TextView textView3 = this.firstLabel;
            this.thirdLabel.setTextColor(getColorFromResource(textView3, R.color.text_color_secondary));
        }
        // 33 is title plus full refresh.
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, title);
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, str);
        }
        if ((dirtyFlags & 40) != 0) {
            this.thirdLabel.setVisibility(hidden);
            this.fourthLabel.setVisibility(hidden);
        }
        if ((dirtyFlags & 36) != 0) {
            this.fourthLabel.setMaxLines(maxLinesFromBoolean);
        }
        if ((dirtyFlags & 38) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, seatNumberText);
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 4;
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
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 32, which every mask in executeBindings includes, so
            // all label properties are rebound.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }
}
