/*
 * Abstract base for row bindings driven by three flags, active, expanded and locked, which
 * subclasses store and rebind through the abstract setters.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleRowBindingBase extends ViewDataBinding {

    /**
     * All three flags start false until their setter runs.
     */
    protected boolean active;

    protected boolean expanded;

    protected boolean locked;

    protected ToggleRowBindingBase(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }

    public abstract void setActive(boolean active);

    public abstract void setExpanded(boolean expanded);

    public abstract void setLocked(boolean locked);
}
