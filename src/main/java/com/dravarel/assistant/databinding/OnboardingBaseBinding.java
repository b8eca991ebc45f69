/*
 * Keeps the message and title text views of an onboarding page and declares setPageIndex2 for
 * subclasses. Of the three guidelines and two text views given to the constructor, only the two
 * text views are stored.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final AppCompatTextView title;
    protected OnboardingBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guidelineBetweenTextviews
        , Guideline guidelineBottom
        , Guideline imageTitleGuideline
        , androidx.appcompat.widget.AppCompatTextView message
        , androidx.appcompat.widget.AppCompatTextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.title = title;
    }
    public abstract void setPageIndex2(int pageIndex);

}
