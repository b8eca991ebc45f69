package com.dravarel.assistant.mainScreen;

import com.dravarel.assistant.launch.FirstLaunchPreferences;
import com.dravarel.assistant.launch.PermissionRequester;

public final class MainActivityInjector {
    /**
     * @param instance MainActivity instance to be injected
     */
    public static void injectPermissionRequester(MainActivity instance, PermissionRequester permissionRequester) {
        instance.permissionRequester = permissionRequester;
    }

    /**
     * @param instance MainActivity instance to be injected
     */
    public static void injectBubbleState(MainActivity instance, FirstLaunchPreferences bubbleState) {
        instance.bubbleState = bubbleState;
    }

    /**
     * @param instance MainActivity instance to be injected
     */
    public static void injectStatusViewModel(MainActivity instance, InstalledAppLiveData statusViewModel) {
        instance.statusViewModel = statusViewModel;
    }
}
