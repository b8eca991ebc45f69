/*
 * Abstract data-binding class for a boarding-pass pager screen. It holds final references to the
 * pager, page indicator, action texts, image buttons, header images and footer views of the
 * inflated layout. It also keeps protected state for a click listener, three visibility flags, a
 * loading flag, a BoardingPassLayout and a BubbleViewModel. A concrete subclass supplies the views
 * positionally and implements the abstract setters that take in this state, while the is-getters
 * only read back the last stored flag. Guideline views reach the constructor but are never stored.
 */
package com.dravarel.assistant.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dravarel.assistant.floatingBubble.BoardingPassLayout;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.commons.ui.SafeViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class BoardingPassPagerBinding extends ViewDataBinding {

    public final SafeViewPager viewPager;

    public final ConstraintLayout buttonBar;

    public final AppCompatImageView backgroundOverlay;

    public final AppCompatTextView firstActionButton;

    public final AppCompatTextView secondActionButton;

    public final AppCompatTextView thirdActionButton;

    public final CircleIndicator circleIndicator;

    public final AppCompatTextView fourthText;

    public final AppCompatImageButton primaryButton;

    public final AppCompatImageButton secondaryButton;

    public final ConstraintLayout footer;

    public final AppCompatTextView landscapeTitle;

    public final AppCompatImageView card;

    public final Space space;

    public final AppCompatImageView thirdIcon;

    public final AppCompatTextView landscapeMessage;
    public final AppCompatImageView header;
    public final AppCompatImageView headerShine;

    /**
     * Handed in through setClickListener; nothing in this class attaches it to a view, so the
     * subclass decides which views receive it.
     */
    protected View.OnClickListener clickListener;

    /**
     * The boolean flags start false until their setter runs, and the getters below return them
     * unchanged.
     */
    protected boolean boardingPassVisible;

    protected boolean headerVisible;

    protected boolean loading;

    protected boolean separatorVisible;

    /**
     * Both references stay null until setBoardingPass and setPresenter are called.
     */
    protected BoardingPassLayout boardingPass;

    protected BubbleViewModel presenter;

    /**
     * The guidelines come in for layout mapping only and are not kept as fields.
     */
    protected BoardingPassPagerBinding(Object bindingComponent, View view, int localFieldCount, SafeViewPager safeViewPager, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, CircleIndicator circleIndicator, AppCompatTextView appCompatTextView4, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, AppCompatImageView appCompatImageView2, Guideline guideline6, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView5, Guideline guideline7, AppCompatImageView appCompatImageView3, Guideline guideline8, Space space, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView6) {
        // localFieldCount goes to the base class, which sizes its table of observed fields from
        // it; the subclass chooses the count.
        super(bindingComponent, view, localFieldCount);
        // Views are matched by position in the parameter list, not by the order of these
        // assignments. header comes from the second image view, which sits among the guidelines,
        // and headerShine from the fifth, so the subclass must pass views in exactly this order.
        this.viewPager = safeViewPager;
        this.buttonBar = constraintLayout;
        this.backgroundOverlay = appCompatImageView;
        this.firstActionButton = appCompatTextView;
        this.secondActionButton = appCompatTextView2;
        this.thirdActionButton = appCompatTextView3;
        this.circleIndicator = circleIndicator;
        this.fourthText = appCompatTextView4;
        this.primaryButton = appCompatImageButton;
        this.secondaryButton = appCompatImageButton2;
        this.footer = constraintLayout2;
        this.landscapeTitle = appCompatTextView5;
        // card is the third image view and thirdIcon the fourth; swapping two arguments of the
        // same type still compiles but binds the wrong views.
        this.card = appCompatImageView3;
        this.space = space;
        this.thirdIcon = appCompatImageView4;
        this.landscapeMessage = appCompatTextView6;
        this.header = appCompatImageView2;
        this.headerShine = appCompatImageView5;
    }

    /**
     * None of the getters triggers a rebind; they only expose the stored field.
     */
    public boolean isSeparatorVisible() {
        return this.separatorVisible;
    }

    public boolean isBoardingPassVisible() {
        return this.boardingPassVisible;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public boolean isHeaderVisible() {
        return this.headerVisible;
    }

    /**
     * These setters have no behavior here, so the subclass implementation alone decides whether
     * and when the views are updated.
     */
    public abstract void setBoardingPass(BoardingPassLayout boardingPassLayout);

    public abstract void setBoardingPassVisible(boolean boardingPassVisible);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setHeaderVisible(boolean headerVisible);

    public abstract void setLoading(boolean loading);

    public abstract void setPresenter(BubbleViewModel bubbleViewModel);

    public abstract void setSeparatorVisible(boolean separatorVisible);
}
