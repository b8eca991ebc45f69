/*
 * Concrete binding for a single FrameLayout with no variables or observables, so a binding pass
 * does nothing beyond clearing the dirty state. mapBindings fills one slot with the root frame,
 * and the constructor clears its tag and stores the binding on the root. invalidateAll sets the
 * single bit 0x1, which hasPendingBindings reports until executeBindings resets it to zero.
 */
package com.dravarel.assistant.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnboardingFrameBinding extends FrameLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    private long dirtyFlags = -1L;
    public OnboardingFrameBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private OnboardingFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
