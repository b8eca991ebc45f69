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

/**
 * Activity layout that nests four included bindings; guidelineThird is accepted but not kept.
 */
public abstract class OnboardingActivityBinding extends ViewDataBinding {
    protected OnboardingActivity mActivity;
    public final Guideline guidelineFirst;
    public final Guideline guidelineSecond;
    @NonNull
    public final BoardingPassBaseBinding boardingPass;
    @NonNull
    public final TicketDecorationBaseBinding ticketDecoration;
    @NonNull
    public final StarsBubblesBaseBinding starsBubbles;
    @NonNull
    public final Onboarding3BaseBinding onboarding3;
    @NonNull
    public final CircleIndicator circleIndicator;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final ViewPager pager;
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
        this.guidelineFirst = guidelineFirst;
        this.guidelineSecond = guidelineSecond;
        this.boardingPass = boardingPass;
        // Registering each included binding makes it rebind, and apply lifecycle changes, together
        // with this binding.
        setContainedBinding(this.boardingPass);
        this.ticketDecoration = ticketDecoration;
        setContainedBinding(this.ticketDecoration);
        this.starsBubbles = starsBubbles;
        setContainedBinding(this.starsBubbles);
        this.onboarding3 = onboarding3;
        setContainedBinding(this.onboarding3);
        this.circleIndicator = circleIndicator;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.pager = pager;
    }
    public abstract void setActivity(@Nullable OnboardingActivity activity);

}
