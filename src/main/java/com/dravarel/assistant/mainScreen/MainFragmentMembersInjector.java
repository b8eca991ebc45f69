/*
 * Assigns each of MainFragment's five injected fields through its own static method, writing the
 * package-private fields directly. The fragment reads these fields from its click handlers, its
 * bubble refresh and its permission flow. All five must therefore be set before onCreateView()
 * binds those handlers.
 */
package com.dravarel.assistant.mainScreen;

import com.dravarel.assistant.launch.AppNameProvider;
import com.dravarel.assistant.launch.BoardingPassProvider;
import com.dravarel.assistant.launch.FloatingBubbleChecker;
import com.dravarel.assistant.launch.PermissionRequester;

public final class MainFragmentMembersInjector {
  public static void injectSettingsNavigator(MainFragment instance,
      PermissionRequester settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  public static void injectActions(MainFragment instance, MainActions actions) {
    instance.actions = actions;
  }

  public static void injectPackageChecker(MainFragment instance, AppNameProvider packageChecker) {
    instance.packageChecker = packageChecker;
  }

  public static void injectInstalledAppChecker(MainFragment instance,
      BoardingPassProvider installedAppChecker) {
    instance.installedAppChecker = installedAppChecker;
  }

  public static void injectBubbleServiceStatus(MainFragment instance,
      FloatingBubbleChecker bubbleServiceStatus) {
    instance.bubbleServiceStatus = bubbleServiceStatus;
  }
}
