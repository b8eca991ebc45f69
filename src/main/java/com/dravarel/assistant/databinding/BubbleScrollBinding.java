package com.dravarel.assistant.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a scrolling bubble with five nested text bindings.
 */
public abstract class BubbleScrollBinding extends ViewDataBinding {
    protected Bitmap mImage;
    protected boolean mEnabled;
    protected boolean mVisible;
    protected String mTitle;
    protected boolean mExpanded;
    protected int mGravity;
    protected boolean mHighlighted;
    protected String mSubtitle;
    protected boolean mSelected;
    protected int mIconRes;
    public final AppCompatImageView backgroundImage;
    public final AbstractTextBinding titleLayout;
    public final AppCompatImageView iconImage;
    public final AbstractTextBinding subtitleLayout;
    public final FrameLayout container;
    public final AbstractTextBinding firstLayout;
    public final AbstractTextBinding secondLayout;
    public final AbstractTextBinding thirdLayout;

    /**
     * The guideline view is accepted but not stored.
     */
    protected BubbleScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backgroundImage, AbstractTextBinding titleLayout, AppCompatImageView iconImage
        , Guideline guideline, AbstractTextBinding subtitleLayout, FrameLayout container
        , AbstractTextBinding firstLayout, AbstractTextBinding secondLayout, AbstractTextBinding thirdLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.titleLayout = titleLayout;
        // Each nested text binding is registered as contained so it is rebound along with this
        // binding.
        setContainedBinding(this.titleLayout);
        this.iconImage = iconImage;
        this.subtitleLayout = subtitleLayout;
        setContainedBinding(this.subtitleLayout);
        this.container = container;
        this.firstLayout = firstLayout;
        setContainedBinding(this.firstLayout);
        this.secondLayout = secondLayout;
        setContainedBinding(this.secondLayout);
        this.thirdLayout = thirdLayout;
        setContainedBinding(this.thirdLayout);
    }
    public abstract void setImage(Bitmap image);
    public abstract void setTitle(String text);
    public abstract void setEnabled(boolean enabled);
    public abstract void setSubtitle(String text);
    public abstract void setVisible(boolean visible);
    public abstract void setGravity(int gravity);
    public abstract void setExpanded(boolean expanded);
    public abstract void setIconRes(int iconRes);
    public abstract void setHighlighted(boolean highlighted);
    public abstract void setSelected(boolean selected);
    public abstract void setStarred(boolean starred);
    public abstract void setCollapsed(boolean collapsed);
}
