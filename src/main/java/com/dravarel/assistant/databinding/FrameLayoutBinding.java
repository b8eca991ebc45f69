/*
 * Abstract binding base that exposes one non-null FrameLayout as root, passed in by a subclass
 * after mapping, with all binding logic left to that subclass.
 */
package com.dravarel.assistant.databinding;

import androidx.annotation.NonNull;

public abstract class FrameLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout root;
    protected FrameLayoutBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int localFieldCount
        , android.widget.FrameLayout root) {
        super(_bindingComponent, _root, localFieldCount);
        this.root = root;
    }

}
