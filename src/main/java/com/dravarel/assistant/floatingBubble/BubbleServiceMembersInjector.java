package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.launch.CountdownTimer;

/**
 * Writes the injected dependencies straight into the fields of a GatePresenter instance.
 */
public final class BubbleServiceMembersInjector {
    public static void injectPreferences(GatePresenter instance, CountdownTimer preferences) {
        instance.timerProvider = preferences;
    }

    public static void injectSettings(GatePresenter instance, BubbleViewModel settings) {
        instance.store = settings;
    }

    public static void injectFlags(GatePresenter instance, BubbleNotifier flags) {
        instance.gateNotifier = flags;
    }
}
