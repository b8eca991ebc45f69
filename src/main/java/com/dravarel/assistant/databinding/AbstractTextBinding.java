/*
 * Base for a two-line text item binding: it holds the title and subtitle views plus four protected
 * values that subclasses set through the abstract setters.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    public final AppCompatTextView mTitleView;
    public final AppCompatTextView mSubtitleView;
    /**
     * These back the four setters; which setter writes which field is decided by the subclass.
     */
    protected String mTitle;
    protected String mSubtitle;
    protected boolean mEnabled;
    protected int mIconRes;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        mTitleView = titleView;
        mSubtitleView = subtitleView;
    }

    public abstract void setLabel(String Title);

    public abstract void setValue(String Subtitle);

    public abstract void setPrimary(boolean Enabled);

    public abstract void setNumber(int IconRes);
}
