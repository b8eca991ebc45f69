/*
 * Provides static setters that assign each of BubbleController's six @Inject fields directly on a
 * given instance: state, activity launcher, icon provider, positioner, dimens and app checker.
 * Each method writes the given value straight to the package-visible field, with no null check.
 */
package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.state.BubbleState;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTracker;
import com.dravarel.assistant.launch.BoardingPassProvider;
import com.dravarel.assistant.launch.PermissionRequester;

public final class BubbleControllerMembersInjector {
    /**
     * Named injectState, but it writes the bubbleState field.
     */
    public static void injectState(BubbleController instance, BubbleState state) {
        instance.bubbleState = state;
    }

    public static void injectActivityLauncher(BubbleController instance, PermissionRequester activityLauncher) {
        instance.activityLauncher = activityLauncher;
    }

    public static void injectIconProvider(BubbleController instance, BubbleSizeProvider iconProvider) {
        instance.iconProvider = iconProvider;
    }

    public static void injectPositioner(BubbleController instance, BubbleTouchTracker positioner) {
        instance.positioner = positioner;
    }

    public static void injectDimens(BubbleController instance, BubbleDimens dimens) {
        instance.dimens = dimens;
    }

    public static void injectAppChecker(BubbleController instance, BoardingPassProvider appChecker) {
        instance.appChecker = appChecker;
    }
}
