/*
 * Static setters, each of which assigns one of FloatingBubbleService's six package-private
 * dependencies directly, with no validation. onCreate reads them right after its inject call, for
 * the observers, the version subscription and the alarm, so all six must be filled by then. The
 * disposables field is not set here; it is created when the service object is constructed.
 */
package com.dravarel.assistant.floatingBubble;

import com.dravarel.assistant.floatingBubble.model.BubblePresenter;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.floatingBubble.receivers.UninstallReceiver;

public final class FloatingBubbleServiceInjector {
  public static void injectPresenter(FloatingBubbleService instance, BubblePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAlarmScheduler(FloatingBubbleService instance,
      NotificationAlarmScheduler alarmScheduler) {
    instance.alarmScheduler = alarmScheduler;
  }

  public static void injectTimeChangeObserver(FloatingBubbleService instance, TimeChangeLiveData timeChangeObserver) {
    instance.timeChangeObserver = timeChangeObserver;
  }

  public static void injectPackageReceiver(FloatingBubbleService instance, UninstallReceiver packageReceiver) {
    instance.packageReceiver = packageReceiver;
  }

  public static void injectPassChangeObserver(FloatingBubbleService instance,
      BoardingPassLiveData passChangeObserver) {
    instance.passChangeObserver = passChangeObserver;
  }

  public static void injectNotificationHelper(FloatingBubbleService instance, BubbleNotifier notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
