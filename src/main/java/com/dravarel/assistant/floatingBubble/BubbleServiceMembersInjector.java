/*
 * Provides static setters that assign three fields on a GatePresenter: the countdown timer, the
 * view model and the gate notifier. Each writes the given value straight to its field, with no
 * checks.
 */
package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.launch.CountdownTimer;

public final class BubbleServiceMembersInjector {
    public static void injectCountdownTimer(GatePresenter instance, CountdownTimer countdownTimer) {
        instance.countdownTimer = countdownTimer;
    }

    public static void injectViewModel(GatePresenter instance, BubbleViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectGateNotifier(GatePresenter instance, BubbleNotifier gateNotifier) {
        instance.gateNotifier = gateNotifier;
    }
}
