/*
 * Declares the entry points of the application-wide injection graph: each inject overload takes an
 * object created elsewhere and fills its members, and DaggerAppComponent implements every overload
 * by forwarding to a matching private helper. Adding an injectable class therefore means adding an
 * overload here and a matching method in DaggerAppComponent.
 */
package com.dravarel.assistant.di;

import com.dravarel.assistant.deepLink.DispatcherActivity;
import com.dravarel.assistant.feedback.FeedbackAppReceiver;
import com.dravarel.assistant.feedback.SendFeedbackFragment;
import com.dravarel.assistant.floatingBubble.FloatingBubbleService;
import com.dravarel.assistant.floatingBubble.receivers.ScheduledNotificationReceiver;
import com.dravarel.assistant.floatingBubble.receivers.ServiceStateReceiver;
import com.dravarel.assistant.mainScreen.MainActivity;
import com.dravarel.assistant.mainScreen.MainFragment;
import com.dravarel.assistant.mainScreen.SwitchView;
import com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity;
import com.dravarel.assistant.nfcTransfer.NfcReceiverActivity;
import com.dravarel.assistant.nfcTransfer.ShareByNfcActivity;
import com.dravarel.assistant.onboarding.OnboardingActivity;
import com.dravarel.assistant.onboarding.OnboardingFragment;

public interface AppComponent {
    void inject(DispatcherActivity dispatcherActivity);
    void inject(FeedbackAppReceiver feedbackAppReceiver);
    void inject(SendFeedbackFragment sendFeedbackFragment);
    void inject(FloatingBubbleService floatingBubbleService);
    void inject(ScheduledNotificationReceiver scheduledNotificationReceiver);
    void inject(ServiceStateReceiver serviceStateReceiver);
    void inject(MainActivity mainActivity);
    void inject(SwitchView switchView);
    void inject(MainFragment mainFragment);
    void inject(NfcOnboardingActivity nfcOnboardingActivity);
    void inject(NfcReceiverActivity nfcReceiverActivity);
    void inject(ShareByNfcActivity shareByNfcActivity);
    void inject(OnboardingActivity onboardingActivity);
    void inject(OnboardingFragment onboardingFragment);
    /**
     * Returns the child component for the floating-bubble classes; DaggerAppComponent builds a new
     * one on every call, so objects it caches are shared only among objects injected through the
     * same returned instance.
     */
    BubbleComponent bubbleComponent();
}
