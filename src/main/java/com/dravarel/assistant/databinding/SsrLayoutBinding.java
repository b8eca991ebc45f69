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

/**
 * Binding for ssr_layout, driven by a segment and a highlighted flag.
 */
public abstract class SsrLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public final AppCompatTextView thirdLabel;

    public final AppCompatImageView firstIcon;

    public final ConstraintLayout container;

    public final AppCompatTextView fourthLabel;

    public final AppCompatImageView secondIcon;

    protected Segment segment;

    protected boolean highlighted;

    protected SsrLayoutBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatImageView imageView, ConstraintLayout constraintLayout, AppCompatTextView textView4, AppCompatImageView imageView2) {
        super(bindingComponent, view, localFieldCount);
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.firstIcon = imageView;
        this.container = constraintLayout;
        this.fourthLabel = textView4;
        this.secondIcon = imageView2;
    }

    /**
     * Inflates with the default binding component.
     */
    public static SsrLayoutBinding inflate(LayoutInflater inflater, ViewGroup view, boolean attachToParent) {
        return inflate(inflater, view, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SsrLayoutBinding inflate(LayoutInflater inflater, ViewGroup view, boolean attachToParent, Object component) {
        // The cast holds only while R.layout.ssr_layout produces this binding class.
        return (SsrLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ssr_layout, view, attachToParent, component);
    }

    public abstract void setSegment(Segment segment);

    public abstract void setHighlighted(boolean highlighted);
}
