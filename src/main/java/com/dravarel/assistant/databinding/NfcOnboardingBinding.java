package com.dravarel.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binding for the NFC onboarding pager; lastPage is a boxed Boolean, so it may be null.
 */
public abstract class NfcOnboardingBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final CircleIndicator indicator;

    public final Button button;

    public final ViewPager viewPager;

    protected Boolean lastPage;

    protected NfcOnboardingActivity activity;

    /**
     * Subclasses store the activity and the lastPage value and request a rebind.
     */
    protected NfcOnboardingBinding(Object bindingComponent, View view, int i, ImageView imageView, CircleIndicator circleIndicator, Button button, ViewPager viewPager) {
        super(bindingComponent, view, i);
        this.imageView = imageView;
        this.indicator = circleIndicator;
        this.button = button;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(NfcOnboardingActivity nfcOnboardingActivity);

    public abstract void setLastPage(Boolean lastPage);
}
