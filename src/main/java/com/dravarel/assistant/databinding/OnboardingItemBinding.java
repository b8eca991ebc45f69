/*
 * Binds an onboarding page layout that carries no data. Title, message and three guidelines are
 * found by resource id in slots 1 to 5, the root sits in slot 0, and executeBindings only clears
 * the pending flag. setVariable reports every id as set without storing anything, and
 * setPageIndex2 leaves the views unchanged.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;

public class OnboardingItemBinding extends OnboardingBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.onboarding_title_tv, 1);
        sViewsWithIds.put(R.id.onboarding_message_tv, 2);
        sViewsWithIds.put(R.id.image_title_guideline, 3);
        sViewsWithIds.put(R.id.guideline_between_textviews, 4);
        sViewsWithIds.put(R.id.guideline_bottom, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;
    public OnboardingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order differs from the base parameter order: slots 4 and 5 fill the first two
        // guideline parameters, slot 3 the image-title guideline, slot 2 the message and slot 1
        // the title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it only marks a pass as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Accepts the page index and does nothing with it, so calling it sets no dirty bit and
     * schedules no rebind.
     */
    @Override
    public void setPageIndex2(int pageIndex) {
    }
}
