/*
 * Declares the views and values for a scrolling bubble layout. The layout nests five
 * AbstractTextBinding labels and holds an image for a bitmap, a checked-in image and a content
 * frame. Implementations store the values through the abstract setters and bind them. The nested
 * label bindings are registered as children of this one.
 */
package com.dravarel.assistant.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BubbleScrollBinding extends ViewDataBinding {
    /**
     * The setters store their values in these fields. setPlaceholder and setAnimated have no field
     * here, so implementations keep that state themselves.
     */
    protected Bitmap bitmap;
    protected boolean primary;
    protected boolean selected;
    protected String subtitle;
    protected boolean hidden;
    protected int sequenceNumber;
    protected boolean checkedIn;
    protected String discount;
    protected boolean active;
    protected int seatIndex;
    public final AppCompatImageView checkedInImage;
    public final AbstractTextBinding boardingLabel;
    public final AppCompatImageView bitmapImage;
    public final AbstractTextBinding discountLabel;
    public final FrameLayout contentFrame;
    public final AbstractTextBinding queueLabel;
    public final AbstractTextBinding referenceLabel;
    public final AbstractTextBinding sequenceLabel;

    /**
     * The parameter names differ from the fields they fill. backgroundImage becomes
     * checkedInImage, titleLayout becomes boardingLabel, iconImage becomes bitmapImage and
     * subtitleLayout becomes discountLabel. firstLayout, secondLayout and thirdLayout become the
     * queue, reference and sequence labels. The Guideline is not kept.
     */
    protected BubbleScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backgroundImage, AbstractTextBinding titleLayout, AppCompatImageView iconImage
        , Guideline guideline, AbstractTextBinding subtitleLayout, FrameLayout container
        , AbstractTextBinding firstLayout, AbstractTextBinding secondLayout, AbstractTextBinding thirdLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedInImage = backgroundImage;
        this.boardingLabel = titleLayout;
        // Each nested label binding is marked as contained in this one, so ViewDataBinding treats
        // it as a child rather than as a standalone root. The same call follows each of the other
        // four labels.
        setContainedBinding(this.boardingLabel);
        this.bitmapImage = iconImage;
        this.discountLabel = subtitleLayout;
        setContainedBinding(this.discountLabel);
        this.contentFrame = container;
        this.queueLabel = firstLayout;
        setContainedBinding(this.queueLabel);
        this.referenceLabel = secondLayout;
        setContainedBinding(this.referenceLabel);
        this.sequenceLabel = thirdLayout;
        setContainedBinding(this.sequenceLabel);
    }
    public abstract void setBitmap(Bitmap bitmap);
    public abstract void setSubtitle(String subtitle);
    public abstract void setPrimary(boolean primary);
    public abstract void setDiscount(String discount);
    public abstract void setSelected(boolean selected);
    public abstract void setSequenceNumber(int sequenceNumber);
    public abstract void setHidden(boolean hidden);
    public abstract void setSeatIndex(int seatIndex);
    public abstract void setCheckedIn(boolean checkedIn);
    public abstract void setActive(boolean active);
    public abstract void setPlaceholder(boolean placeholder);
    public abstract void setAnimated(boolean animated);
}
