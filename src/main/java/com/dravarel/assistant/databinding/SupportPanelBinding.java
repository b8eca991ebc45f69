/*
 * Binds the support panel: it dims the switch view according to the MainFragment's observable
 * switchEnabled flag and writes a fixed literal into the title view. setViewModel stores the
 * fragment and requests a rebind. executeBindings registers the fragment's ObservableBoolean as
 * local field 0, so a later change to that flag arrives in onFieldChange, sets dirty bit 1 and
 * triggers another pass. Bit 2 marks a new view model and bit 4 a full refresh.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravarel.assistant.R;
import com.dravarel.assistant.mainScreen.MainFragment;
import com.dravarel.assistant.mainScreen.SwitchView;

public class SupportPanelBinding extends SwitchItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // share_button and feedback_button fill slots 3 and 4; slots 1 and 2 are tag-mapped as the
        // switch view and the title view.
        sViewsWithIds.put(R.id.share_button, 3);
        sViewsWithIds.put(R.id.feedback_button, 4);
    }

    private long dirtyFlags = -1;

    public SupportPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SupportPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the observed switchEnabled flag.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[4], (SwitchView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.rootLayout.setTag((Object) null);
        this.switchView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, meaning the whole observable changed, counts here; returning true makes the
     * base class schedule a rebind.
     */
    private boolean onStateChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(MainFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        float alpha;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainFragment viewModel = this.viewModel;
        boolean switchEnabled = false;
        ObservableBoolean observableField = null;
        float alpha2 = 0.0f;
        // 7 covers the observed flag, the view model and a full refresh, so the alpha is
        // recomputed for any of them.
        long j = 7 & dirtyFlags;
        if (j != 0) {
            if (viewModel != null) {
                observableField = viewModel.switchEnabled;
            }
            // Registering again on every pass moves the listener to the current fragment's flag,
            // or drops it when the view model or its flag is null.
            updateRegistration(0, observableField);
            if (observableField != null) {
                // With no view model or no flag, switchEnabled stays false.
                switchEnabled = observableField.get();
            }
            if (j != 0) {
                if (switchEnabled) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Enabled gives full opacity, while disabled or missing gives half; for example,
            // setViewModel(null) leads to alpha 0.5.
            if (switchEnabled) {
                alpha = 1.0f;
            } else {
                alpha = 0.5f;
            }
            alpha2 = alpha;
        }
        if ((7 & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.switchView.setAlpha(alpha2);
            }
        }
        // The title literal is written only on a full refresh, since nothing else changes it.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setText(this.titleView, "v1.5 (61)");
        }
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
            // Bit 4 lies in both masks, so alpha and title are both rewritten on the next pass.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
