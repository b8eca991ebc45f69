package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.model.BubblePresenter;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.floatingBubble.receivers.UninstallReceiver;

/**
 * Dagger member injector for the service; it fills the package-private fields before onCreate uses
 * them.
 */
public final class FloatingBubbleServiceInjector {
  public static void injectConfigRepository(FloatingBubbleService instance, BubblePresenter configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectBubbleLauncher(FloatingBubbleService instance,
      NotificationAlarmScheduler bubbleLauncher) {
    instance.bubbleLauncher = bubbleLauncher;
  }

  public static void injectScreenObserver(FloatingBubbleService instance, TimeChangeLiveData screenObserver) {
    instance.screenObserver = screenObserver;
  }

  public static void injectPackageReceiver(FloatingBubbleService instance, UninstallReceiver packageReceiver) {
    instance.packageReceiver = packageReceiver;
  }

  public static void injectOrientationObserver(FloatingBubbleService instance,
      BoardingPassLiveData orientationObserver) {
    instance.orientationObserver = orientationObserver;
  }

  public static void injectNotificationHelper(FloatingBubbleService instance, BubbleNotifier notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
