/*
 * Covers FloatingBubbleService's notifications and lifecycle. The service is started through a
 * local bubble_service_start broadcast, and the tests check the foreground notification's title,
 * text and stop action, and the reminder alarm set on destroy. They also cover reminders delivered
 * through ScheduledNotificationReceiver, the response to the flights app being removed, and how
 * the text changes as gate closing nears. Its static helpers are also used by BubbleTest.
 */
package com.dravarel.assistant.floatingBubble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravarel.assistant.R;
import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.deepLink.DispatcherActivity;
import com.dravarel.assistant.floatingBubble.receivers.ScheduledNotificationReceiver;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends TestHost {

    /**
     * Truncates to the whole minute in UTC, so formatted times compare exactly and the span from
     * now is a little under the given number of hours.
     */
    static DateTime inHours(int hours) {
        return DateTime.now(DateTimeZone.UTC).plusHours(hours).withSecondOfMinute(0).withMillisOfSecond(0);
    }

    static ServiceController<FloatingBubbleService> startBubble() {
        return startBubble(false);
    }

    /**
     * The broadcast is expected to make the app start the service. That intent is taken from the
     * shadow to build the service, which gets create and one start command with id 1, and is then
     * marked running so later broadcasts see a live bubble.
     */
    static ServiceController<FloatingBubbleService> startBubble(boolean openPasses) {
        grantOverlay(true);
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("bubble_service_start").putExtra("OPEN_BOARDING_PASSES", openPasses));
        settle(1000);
        Intent start = shadowOf(app()).getNextStartedService();
        ServiceController<FloatingBubbleService> service = Robolectric.buildService(FloatingBubbleService.class, start).create().startCommand(0, 1);
        markServiceRunning(true);
        settle(1000);
        return service;
    }

    /**
     * Reads the notification posted under id 1337, the id that both the foreground notification
     * and the reminder are checked under.
     */
    static Notification posted() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1337);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void theStartBringsUpTheBubbleWithItsNotificationAndTheStopActionEndsIt() throws Exception {
        DateTime departure = inHours(5);
        installFlightsApp("3.70");
        addPass(passJson("1234", departure));
        ServiceController<FloatingBubbleService> controller = startBubble();
        FloatingBubbleService service = controller.get();

        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // Two window views are expected: the bubble and the exit X.
        assertEquals(2, windows.getViews().size());
        // A second start command replaces the bubble and exit windows rather than adding two more.
        controller.startCommand(0, 2);
        assertEquals(2, windows.getViews().size());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app().getString(R.string.content_title, "1234", "London"),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text fills in gate 12 and the departure, formatted dd MMM HH:mm, which matches
        // exactly because inHours dropped the seconds.
        assertEquals(app().getString(R.string.content_text_with_gate, "12", departure.toString("dd MMM HH:mm")), text(notification));

        // The first action is the stop action, and sending it must stop the service.
        notification.actions[0].actionIntent.send();
        settle();
        assertEquals(FloatingBubbleService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void endingTheServiceSetsTheReminderTwoHoursBeforeDepartureWhichOpensThePass() throws Exception {
        DateTime departure = inHours(5);
        installFlightsApp("3.70");
        addPass(passJson("1234", departure));
        startBubble().destroy();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // With departure five hours ahead, the alarm is due at departure minus two hours, about
        // three hours from now; it is exact to the millisecond because the seconds were dropped.
        assertEquals(departure.minusHours(2).getMillis(), alarm.getTriggerAtMs());
        alarm.operation.send();
        settle();
        Notification reminder = posted();
        assertEquals(app().getString(R.string.content_text, departure.toString("dd MMM HH:mm")), text(reminder));
        // Tapping the reminder must open the boarding-pass deep link, which resolves to
        // DispatcherActivity.
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(DispatcherActivity.class.getName(), app().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        assertEquals("dravarel-bubble://boarding-pass", open.getDataString());
    }

    @Test
    public void aReminderArrivingInAFreshProcessIsStillPosted() {
        // The whole notification travels in the broadcast extra, so posting it needs no running
        // service or started bubble.
        Notification carried = new NotificationCompat.Builder(app(), "ryanair_bubble_scheduled_notification_channel")
                .setSmallIcon(R.drawable.ic_notification).setContentText("Reminder").build();
        app().sendBroadcast(new Intent(app(), ScheduledNotificationReceiver.class).putExtra("scheduled_notification", carried));
        settle();
        assertEquals("Reminder", text(posted()));
    }

    @Test
    public void removingTheFlightsAppExplainsAndStopsTheBubble() {
        installFlightsApp("3.70");
        startBubble();
        // The removal is recognised by the package name in the data URI, and it must show the
        // uninstalled toast and then stop the service.
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.dravarel.cheapflights")));
        settle(1000);
        assertEquals(app().getString(R.string.ryanair_app_uninstalled), ShadowToast.getTextOfLatestToast());
        assertEquals(FloatingBubbleService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theNotificationTextFollowsTheGateClosingTime() {
        installFlightsApp("3.70");
        startBubble();
        // With no passes, the text is the empty variant.
        assertEquals(app().getString(R.string.content_text_empty), text(posted()));

        // A pass 50 minutes out gives the closing-soon text with gate 12; adding a second pass 10
        // minutes out switches the text to gate closed.
        DateTime closing = inHours(0).plusMinutes(50);
        addPass(passJson("1", closing));
        settle(1000);
        assertEquals(app().getString(R.string.content_text_gate_close_with_gate, "12"), text(posted()));

        addPass(passJson("2", inHours(0).plusMinutes(10)));
        settle(1000);
        assertEquals(app().getString(R.string.content_text_gate_closed), text(posted()));
    }
}
