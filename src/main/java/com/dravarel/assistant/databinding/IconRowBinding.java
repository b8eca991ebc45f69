/*
 * Binds a row of three icons to the active, expanded and locked flags inherited from
 * ToggleRowBindingBase. Each setter stores its flag, sets one dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and updates only the views
 * whose inputs changed. The left icon gets the negated active flag, and the top and bottom icons
 * get the same active and expanded values but opposite lock values.
 */
package com.dravarel.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.util.ui.ViewHelper;
import com.dravarel.commons.ui.binding.ImageVisibilityAdapter;

public class IconRowBinding extends ToggleRowBindingBase {
    /**
     * With no included layouts and no id table, mapBindings finds the four views through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;

    private final AppCompatImageView leftIcon;

    private final AppCompatImageView topIcon;

    private final AppCompatImageView bottomIcon;
    /**
     * Dirty bits are 1 expanded, 2 active, 4 locked and 8 full refresh. The field starts at -1,
     * and the constructor's invalidateAll then sets it to 8.
     */
    private long dirtyFlags = -1;

    public IconRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag((Object) null);
        this.leftIcon = (AppCompatImageView) bindings[1];
        this.leftIcon.setTag((Object) null);
        this.topIcon = (AppCompatImageView) bindings[2];
        this.topIcon.setTag((Object) null);
        this.bottomIcon = (AppCompatImageView) bindings[3];
        this.bottomIcon.setTag((Object) null);
        setRootTag(root);
        // Forces a first full pass so the icons reflect the default false flags before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void setActive(boolean isActive) {
        this.active = isActive;
        // The bits change under the object lock because executeBindings reads and clears them
        // under the same lock.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is registered, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean isExpanded;
        boolean isActive;
        boolean isLocked;
        boolean notLocked;
        boolean notActive;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isExpanded2 = this.expanded;
        boolean isActive2 = this.active;
        boolean isLocked2 = this.locked;
        // 15 covers all four bits, so any setter or a full refresh recomputes the negated flags.
        long j = dirtyFlags & 15;
        if (j != 0) {
            notActive = !isActive2;
            notLocked = !isLocked2;
            isExpanded = isExpanded2;
            isActive = isActive2;
            isLocked = isLocked2;
        } else {
            isExpanded = isExpanded2;
            isActive = isActive2;
            isLocked = isLocked2;
            notLocked = false;
            notActive = false;
        }
        // 10 is active (2) plus full refresh (8). For example, setActive(true) gives dirty 2, so
        // the left icon is passed notActive = false, while a setLocked call alone (4) leaves the
        // left icon untouched.
        if ((dirtyFlags & 10) != 0) {
            ImageVisibilityAdapter.setVisible(this.leftIcon, notActive);
        }
        if (j != 0) {
            // The top icon receives the lock flag as given and the bottom icon its negation, so
            // the two calls differ only in their last argument.
            ViewHelper.setPlaneIcon(this.topIcon, isActive, isExpanded, isLocked);
            ViewHelper.setPlaneIcon(this.bottomIcon, isActive, isExpanded, notLocked);
        }
    }

    @Override
    public void setLocked(boolean isLocked) {
        this.locked = isLocked;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        this.expanded = isExpanded;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means a binding pass is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with 8, which both masks in
            // executeBindings include.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
