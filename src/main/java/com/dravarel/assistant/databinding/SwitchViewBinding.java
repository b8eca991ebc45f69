/*
 * Routes clicks on a switch's background and on its thumb button to the current SwitchView. The
 * constructor creates one IndexedClickListener per view, with source ids 1 and 2, and the first
 * full bind attaches them. onItemClick reads mSwitchView at click time and calls notifyListener
 * for either id. Setting the switch view only marks bit 0x1, which no binding block tests, because
 * the listeners fetch the view when clicked.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.view.click.IndexedClickListener;

public class SwitchViewBinding extends SwitchViewBaseBinding implements IndexedClickListener.IndexedClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final android.view.View.OnClickListener mPreviousListener;
    private final android.view.View.OnClickListener mNextListener;
    private long mDirtyFlags = -1;
    public SwitchViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the background layout at 0 and the thumb button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwitchViewBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        this.backgroundLayout.setTag(null);
        this.thumbButton.setTag(null);
        setRootTag(root);
        // listeners
        mPreviousListener = new IndexedClickListener(this, 1);
        mNextListener = new IndexedClickListener(this, 2);
        // Both listeners must exist before this call, since the full pass it schedules is what
        // attaches them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so the listeners are reattached only
                // on a full refresh.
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
        // Id 8 matches notifyPropertyChanged in setSwitchView; any other id returns false.
        if (8 == variableId) {
            setSwitchView((com.dravarel.assistant.mainScreen.SwitchView) variable);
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
    public void setSwitchView(@Nullable com.dravarel.assistant.mainScreen.SwitchView switchView) {
        this.mSwitchView = switchView;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backgroundLayout.setOnClickListener(mPreviousListener);
            this.thumbButton.setOnClickListener(mNextListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        com.dravarel.assistant.mainScreen.SwitchView switchView = mSwitchView;
        // A click before any SwitchView is set, or after it is set to null, is ignored.
        boolean hasSwitchView = (switchView) != (null);
        // Id 1 comes from the background layout's listener and id 2 from the thumb button's. Both
        // call notifyListener, and any other id does nothing.
        switch(sourceId) {
            case 1: {

                if (hasSwitchView) {


                    switchView.notifyListener();
                }
                break;
            }
            case 2: {

                if (hasSwitchView) {


                    switchView.notifyListener();
                }
                break;
            }
        }
    }
}
