/*
 * Abstract binding for the SSR item layout. It holds title, subtitle, value and badge texts, two
 * icons and the root, plus a Segment item and a selected flag that subclasses set. The static
 * inflate methods inflate R.layout.ssr_layout through the data-binding machinery and cast the
 * result, so that layout must yield an SsrLayoutBinding.
 */
package com.dravarel.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass3.Segment;

public abstract class SsrLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    public final AppCompatImageView icon;

    public final ConstraintLayout root;

    public final AppCompatTextView badgeText;

    public final AppCompatImageView arrowIcon;

    /**
     * mItem is null until setItem runs, and mSelected defaults to false.
     */
    protected Segment mItem;

    protected boolean mSelected;

    protected SsrLayoutBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatImageView imageView, ConstraintLayout constraintLayout, AppCompatTextView textView4, AppCompatImageView imageView2) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.icon = imageView;
        this.root = constraintLayout;
        this.badgeText = textView4;
        this.arrowIcon = imageView2;
    }

    public static SsrLayoutBinding inflate(LayoutInflater inflater, ViewGroup view, boolean attachToParent) {
        // Uses the default binding component registered with DataBindingUtil.
        return inflate(inflater, view, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SsrLayoutBinding inflate(LayoutInflater inflater, ViewGroup view, boolean attachToParent, Object component) {
        // inflateInternal inflates the layout and creates its binding. attachToParent keeps
        // LayoutInflater's meaning: when true, the new root is added to the given parent.
        return (SsrLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ssr_layout, view, attachToParent, component);
    }

    public abstract void setItem(Segment item);

    public abstract void setSelected(boolean selected);
}
