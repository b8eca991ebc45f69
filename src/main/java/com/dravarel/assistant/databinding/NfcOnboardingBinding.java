/*
 * Abstract binding for the NFC onboarding pager. It holds the exit button, page indicator, next
 * button and view pager, plus an activity and an onboarding flag that subclasses store through the
 * abstract setters.
 */
package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for the NFC onboarding pager; the onboarding flag is a boxed Boolean, so it may be null.
 */
public abstract class NfcOnboardingBinding extends ViewDataBinding {

    public final ImageView nfcOnboardingExitButton;

    public final CircleIndicator nfcOnboardingIndicator;

    public final Button nfcOnboardingNextButton;

    public final ViewPager nfcOnboardingViewPager;

    /**
     * Unboxing it while it is still null throws NullPointerException.
     */
    protected Boolean mOnboardingFlag;

    /**
     * Null until setActivity is called.
     */
    protected NfcOnboardingActivity mActivity;

    protected NfcOnboardingBinding(Object bindingComponent, View view, int i, ImageView imageView, CircleIndicator circleIndicator, Button button, ViewPager viewPager) {
        super(bindingComponent, view, i);
        this.nfcOnboardingExitButton = imageView;
        this.nfcOnboardingIndicator = circleIndicator;
        this.nfcOnboardingNextButton = button;
        this.nfcOnboardingViewPager = viewPager;
    }

    public abstract void setActivity(NfcOnboardingActivity nfcOnboardingActivity);

    public abstract void setOnboardingFlag(Boolean onboardingFlag);
}
