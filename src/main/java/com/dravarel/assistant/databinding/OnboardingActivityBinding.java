/*
 * Declares the views of an onboarding screen: two guidelines, four included page bindings, a page
 * indicator, next and exit buttons and a view pager. It also holds an activity reference that
 * subclasses bind through setActivity. The constructor registers each included page binding with
 * setContainedBinding, so the pages are tied to this binding.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravarel.assistant.onboarding.OnboardingActivity;

import me.relex.circleindicator.CircleIndicator;

public abstract class OnboardingActivityBinding extends ViewDataBinding {
    protected OnboardingActivity mActivity;
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    @NonNull
    public final BoardingPassBaseBinding page0;
    @NonNull
    public final TicketDecorationBaseBinding page1;
    @NonNull
    public final StarsBubblesBaseBinding page2;
    @NonNull
    public final Onboarding3BaseBinding page3;
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button exitButton;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Parameter order must match the subclass call: the first Button becomes nextButton and the
     * second becomes exitButton.
     */
    protected OnboardingActivityBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guidelineFirst
        , Guideline guidelineSecond
        , com.dravarel.assistant.databinding.BoardingPassBaseBinding boardingPass
        , com.dravarel.assistant.databinding.TicketDecorationBaseBinding ticketDecoration
        , com.dravarel.assistant.databinding.StarsBubblesBaseBinding starsBubbles
        , com.dravarel.assistant.databinding.Onboarding3BaseBinding onboarding3
        , me.relex.circleindicator.CircleIndicator circleIndicator
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , androidx.viewpager.widget.ViewPager pager
        , Guideline guidelineThird
        ) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineTop = guidelineFirst;
        this.guidelineBottom = guidelineSecond;
        this.page0 = boardingPass;
        // Registers the page binding as contained in this one; each of the four pages gets the
        // same call right after it is assigned.
        setContainedBinding(this.page0);
        this.page1 = ticketDecoration;
        setContainedBinding(this.page1);
        this.page2 = starsBubbles;
        setContainedBinding(this.page2);
        this.page3 = onboarding3;
        setContainedBinding(this.page3);
        this.pageIndicator = circleIndicator;
        this.nextButton = firstButton;
        this.exitButton = secondButton;
        this.viewPager = pager;
    }
    public abstract void setActivity(@Nullable OnboardingActivity activity);

}
