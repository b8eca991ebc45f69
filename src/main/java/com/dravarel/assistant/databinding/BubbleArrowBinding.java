/*
 * Declares the views and bindable values shared by bindings of a boarding-pass section with an
 * arrow and two cutout edges. Subclasses pass the views in a fixed parameter order and implement
 * the five setters. The setters store into the protected fields that the subclass's
 * executeBindings reads. The view fields are public and final, so callers can reach the views
 * directly.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dravarel.assistant.floatingBubble.customviews.HalfCutoutView;

public abstract class BubbleArrowBinding extends ViewDataBinding {
    /**
     * The abstract setters store these values and subclasses read them while binding. Writing a
     * field directly skips the dirty bit and the rebind request.
     */
    protected String secondaryText;
    protected String gateNumber;
    protected String label;
    protected String primaryText;
    protected boolean selected;
    public final AppCompatTextView headingLabel;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView subheadingLabel;
    public final AppCompatTextView secondaryLabel;
    public final AppCompatTextView gateLabel;
    public final AppCompatTextView labelView;
    public final AppCompatImageView arrowImage;
    public final AppCompatImageView shadowImage;
    public final HalfCutoutView topCutout;
    public final AppCompatImageView tailImage;
    public final HalfCutoutView bottomCutout;

    protected BubbleArrowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView headingLabel, AppCompatTextView primaryLabel, AppCompatTextView subheadingLabel
        , AppCompatTextView secondaryLabel, AppCompatTextView gateLabel, AppCompatTextView labelView
        , AppCompatImageView arrowImage, AppCompatImageView shadowImage, HalfCutoutView topCutout
        , AppCompatImageView tailImage, HalfCutoutView bottomCutout) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        // BoardingPassGreyPartBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.headingLabel = headingLabel;
        this.primaryLabel = primaryLabel;
        this.subheadingLabel = subheadingLabel;
        this.secondaryLabel = secondaryLabel;
        this.gateLabel = gateLabel;
        this.labelView = labelView;
        this.arrowImage = arrowImage;
        this.shadowImage = shadowImage;
        this.topCutout = topCutout;
        this.tailImage = tailImage;
        this.bottomCutout = bottomCutout;
    }
    /**
     * Each implementation must mark its own dirty bit and request a rebind, as
     * BoardingPassGreyPartBinding does.
     */
    public abstract void setPrimaryText(String text);
    public abstract void setSelected(boolean selected);
    public abstract void setSecondaryText(String text);
    public abstract void setGateNumber(String gateNumber);
    public abstract void setLabel(String text);
}
