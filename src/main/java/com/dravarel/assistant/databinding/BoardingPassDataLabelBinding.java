/*
 * Binds a two-line label (a title and a subtitle inside a LinearLayout) to four values held by
 * AbstractTextBinding: title text, subtitle text, a string resource id and an enabled flag. Each
 * setter stores its value, sets one bit in mDirtyFlags (subtitle 0x1, title 0x2, resource id 0x4,
 * enabled 0x8) and requests a rebind. executeBindings later takes and clears those bits and writes
 * only to the views whose inputs changed. Bit 0x10 means a full refresh and is part of every mask
 * tested, so the constructor's invalidateAll call makes the first pass write everything.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravarel.assistant.R;

public class BoardingPassDataLabelBinding extends AbstractTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    /**
     * Every bit starts set, but the constructor's invalidateAll call replaces this with the
     * full-refresh bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public BoardingPassDataLabelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the tagged views under root: slot 0 is the container,
        // 1 the title and 2 the subtitle. There are no included layouts and no views found only by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BoardingPassDataLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.containerLayout.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubtitleView.setTag(null);
        // Links the root view to this binding so data binding can find the binding again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 on its own already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count is 0, so no observable objects are watched and there is never a
        // field change to react to.
        return false;
    }
    @Override
    public void setLabel(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take the flags, so a
            // value set during a pass is kept for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPrimary(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means any setter that runs after this
            // point marks bits for a fresh pass instead of being swallowed by this one.
            mDirtyFlags = 0;
        }
        java.lang.String mSubtitle = this.mSubtitle;
        java.lang.String mTitle = this.mTitle;
        int mIconRes = this.mIconRes;
        float alpha = 0.0F;
        boolean mEnabled = this.mEnabled;
        boolean subtitleMissing = false;
        int titleColor = 0;
        int subtitleColor = 0;

        // 0x15 is a subtitle change, a resource id change or a full refresh, because the subtitle
        // fallback depends on both values.
        if ((dirtyFlags & 0x15L) != 0) {
            if (mSubtitle == null) {
                subtitleMissing = true;
            } else {
                subtitleMissing = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if(subtitleMissing) {
                        // Bit 0x40 is set only on the local copy and makes the resource lookup
                        // below run. It is never written back to mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(mEnabled) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Enabled gives the title half opacity and makes both texts white. Disabled keeps full
            // opacity with the secondary and charcoal grey colours. For example, setPrimary(true)
            // yields alpha 0.5 and white title and subtitle.
            alpha = mEnabled ? 0.5F : 1.0F;
            if(mEnabled) {
                subtitleColor = getColorFromResource(mSubtitleView, R.color.white);
            }
            else {
                subtitleColor = getColorFromResource(mSubtitleView, R.color.charcoal_grey);
            }
            if(mEnabled) {
                titleColor = getColorFromResource(mTitleView, R.color.white);
            }
            else {
                titleColor = getColorFromResource(mTitleView, R.color.text_color_secondary);
            }
        }
        java.lang.String iconText = null;
        if ((dirtyFlags & 0x40L) != 0) {
            // This only runs when the subtitle is null, so mIconRes must then name a string
            // resource. Context.getString throws Resources.NotFoundException for an id that has
            // none.
            iconText = getRoot().getContext().getString(mIconRes);
        }
        // Falls back to the icon resource's text when no subtitle is set
        java.lang.String subtitleText = null;
        if ((dirtyFlags & 0x15L) != 0) {
            if(subtitleMissing) {
                subtitleText = iconText;
            }
            else {
                subtitleText = mSubtitle;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // View.setAlpha exists only from API level 11, so older builds skip it and only the
            // colours change.
            if (getBuildSdkInt() >= 11) {
                this.mTitleView.setAlpha(alpha);
            }
            this.mTitleView.setTextColor(titleColor);
            this.mSubtitleView.setTextColor(subtitleColor);
        }
        // 0x12 is a title change or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, mTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, subtitleText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set. Only executeBindings clears them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setValue(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setNumber(int IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
}
