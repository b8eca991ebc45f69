/*
 * Abstract base for header bindings that exposes the two HalfCutoutView edges as public fields.
 * The constructor accepts the background and side-space image views but does not keep them, so a
 * subclass that needs those views must hold its own references.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.floatingBubble.customviews.HalfCutoutView;

public abstract class HeaderBinding extends ViewDataBinding {
    public final HalfCutoutView topCutout;
    public final HalfCutoutView bottomCutout;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backgroundImage, AppCompatImageView leftSpace, HalfCutoutView topCutout
        , AppCompatImageView rightSpace, HalfCutoutView bottomCutout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topCutout = topCutout;
        this.bottomCutout = bottomCutout;
    }
}
