/*
 * Abstract binding base for an onboarding page. It keeps the back button, title and message views
 * and declares three variables that a subclass binds through the abstract setters.
 */
package com.dravarel.assistant.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravarel.assistant.onboarding.OnboardingFragment;
import com.dravarel.assistant.onboarding.OnboardingPageType;

public abstract class OnboardingPageBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button backButton;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView messageView;
    // variables
    @Nullable
    protected OnboardingFragment mPresenter;
    @Nullable
    protected OnboardingPageType mPageType;
    /**
     * mEnabled is a primitive and starts false, while mPresenter and mPageType start null.
     */
    protected boolean mEnabled;
    protected OnboardingPageBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineTop, androidx.constraintlayout.widget.Guideline guidelineBottom, android.widget.Button backButton, android.widget.TextView titleView, android.widget.TextView messageView) {
        super(_bindingComponent, _root, localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }
    /**
     * OnboardingDownloadBinding implements these setters by storing the value, setting its bit,
     * notifying observers and requesting a rebind.
     */
    public abstract void setPresenter(@Nullable OnboardingFragment Presenter);
    public abstract void setPageType(@Nullable OnboardingPageType PageType);
    public abstract void setEnabled(boolean Enabled);
}
