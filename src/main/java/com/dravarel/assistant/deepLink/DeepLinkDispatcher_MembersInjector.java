/*
 * Static setters that fill the package-private fields of a DeepLinkDispatcher, one field per
 * method. The dispatcher's no-argument constructor sets none of them, so the setters for
 * everything dispatchUri touches must run before a link is dispatched. Each call overwrites the
 * field with whatever is passed, null included.
 */
package com.dravarel.assistant.deepLink;

import android.content.Context;

import com.dravarel.assistant.launch.BoardingPassProvider;
import com.dravarel.assistant.launch.FirstLaunchPreferences;
import com.dravarel.assistant.launch.FloatingBubbleChecker;
import com.dravarel.assistant.launch.PermissionRequester;
import com.dravarel.assistant.mainScreen.MainActions;

public final class DeepLinkDispatcher_MembersInjector {
  /**
   * This context is the one used to start activities, send the open_boarding broadcast and check
   * overlay permission.
   */
  public static void injectContext(DeepLinkDispatcher instance, Context context) {
    instance.context = context;
  }

  public static void injectPermissionRequester(DeepLinkDispatcher instance,
      PermissionRequester permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }

  public static void injectBoardingPassProvider(DeepLinkDispatcher instance,
      BoardingPassProvider boardingPassProvider) {
    instance.boardingPassProvider = boardingPassProvider;
  }

  public static void injectBubbleService(DeepLinkDispatcher instance, FloatingBubbleChecker bubbleService) {
    instance.bubbleService = bubbleService;
  }

  /**
   * The firstLaunchPreferences field decides the first-launch branch in dispatchWithPermission.
   */
  public static void injectFirstLaunchPreferences(DeepLinkDispatcher instance,
      FirstLaunchPreferences firstLaunchPreferences) {
    instance.firstLaunchPreferences = firstLaunchPreferences;
  }

  public static void injectMainScreenNavigator(DeepLinkDispatcher instance,
      MainActions mainScreenNavigator) {
    instance.mainScreenNavigator = mainScreenNavigator;
  }
}
