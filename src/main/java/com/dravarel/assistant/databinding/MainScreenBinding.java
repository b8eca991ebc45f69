/*
 * Concrete binding for the main screen layout, whose root includes the activity_main_buttons
 * layout at binding slot 1. It maps seven views, passes them to MainButtonsBindingBase in the
 * order that constructor expects, and forwards the MainFragment to the included buttons binding.
 * Dirty bits mark an included-binding change (1), a new fragment (2) or a full refresh (4).
 * invalidateAll and hasPendingBindings also cover the included binding, and every pass runs its
 * pending bindings.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;
import com.dravarel.assistant.mainScreen.MainFragment;

public class MainScreenBinding extends MainButtonsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains one include, placed in slot 1 and inflated from
        // activity_main_buttons.
        sIncludes.setIncludes(0, new String[]{"activity_main_buttons"}, new int[]{1}, new int[]{R.layout.activity_main_buttons});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 to 6, and the constructor relies on these slot numbers.
        sViewsWithIds.put(R.id.main_screen_header, 2);
        sViewsWithIds.put(R.id.main_tutorial, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.guideline_phone_top, 5);
        sViewsWithIds.put(R.id.guideline_phone_bottom, 6);
    }

    private long dirtyFlags = -1;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (guideline_phone_bottom) goes in the first guideline position and slot 5 in the
        // second. Slots 2, 3 and 4 become logo, tutorialButton and shareIcon. A local field count
        // of 1 reserves field 0 for the included buttons binding.
        super(bindingComponent, root, 1, (SwitchItemBinding) bindings[1], (Guideline) bindings[6], (Guideline) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (Button) bindings[3], (ImageView) bindings[4]);
        this.mainLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For fieldId 0 this sets bit 1 and returns true, which makes the base class request a rebind;
     * other field ids return false.
     */
    private boolean onButtonsChanged(SwitchItemBinding buttons, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(MainFragment state) {
        this.fragment = state;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onButtonsChanged((SwitchItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainFragment state = this.fragment;
        // 6 is bit 2 plus bit 4, so the fragment is pushed down on setViewModel or a full refresh,
        // but not when only the included binding changed.
        if ((dirtyFlags & 6) != 0) {
            this.buttons.setViewModel(state);
        }
        // Runs on every pass, so pending work in the included binding executes in the same pass
        // whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.buttons);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included binding, checked after releasing this
        // binding's lock.
        if (this.buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidates the included binding too, so both are fully rebound on the next pass.
        this.buttons.invalidateAll();
        requestRebind();
    }
}
