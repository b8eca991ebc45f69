/*
 * Static fixtures that set up the host around the app under test: a package manager entry and
 * provider for the flights app, saved passes, the overlay permission and the running-services
 * list. Each helper writes into a Robolectric shadow or a registered provider, which the app's
 * code then reads through the normal Android calls. settle advances the main looper while real
 * time passes, and the After hook resets the broadcast manager's singleton between tests.
 */
package com.dravarel.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravarel.assistant.boardingpass2.BoardingPassNfcModel;
import com.dravarel.assistant.data.BoardingPassRepository;
import com.dravarel.assistant.floatingBubble.FloatingBubbleService;
import com.dravarel.assistant.util.ContentValuesMapper;
import com.dravarel.assistant.util.DateFormats;
import com.dravarel.cheapflights.BoardingPassContentProvider;

import java.lang.reflect.Field;
import java.util.Collections;

import org.joda.time.DateTime;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host's part of a run: the flights app installed with its provider, the overlay permission,
 * and the bubble service marked running or not. Tests extend it so that each starts with its own
 * App: the local broadcast manager is process-wide and would keep earlier Apps' receivers.
 */
public abstract class TestHost {

    @After
    public void forgetTheApp() throws Exception {
        // LocalBroadcastManager keeps its instance in a static field; setting it to null makes the
        // next getInstance build a fresh manager with no receivers.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Adds a package entry with the given version and label, then registers the provider class
     * under its authority so that content resolver calls for that authority reach it.
     */
    public static void installFlightsApp(String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.dravarel.cheapflights";
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Cheap Flights";
        shadowOf(app().getPackageManager()).installPackage(info);
        Robolectric.setupContentProvider(BoardingPassContentProvider.class, BoardingPassContentProvider.AUTHORITY);
    }

    public static void addPass(String json) {
        // Saves with model version 2, the version the repository tests show being accepted.
        new BoardingPassRepository(app().getContentResolver())
                .saveBoardingPass(ContentValuesMapper.toContentValues(new BoardingPassNfcModel(json, 2)));
    }

    /** A pass as the flights app writes it; boarding starts half an hour before departure (UTC). */
    public static String passJson(String flight, DateTime departure) {
        // The departure is written in three formats and boarding is 30 minutes earlier; for a
        // 09:00 departure, boardingTime reads 08:30.
        String utc = departure.toString(DateFormats.utcDateTime);
        // Both offer end times equal the departure time, written with its zone offset.
        String offerEnd = departure.toString(DateFormats.dateTimeWithOffset);
        return "{\"flightNumber\":\"" + flight + "\",\"carrierCode\":\"DR\",\"reservationNumber\":\"ABC123\","
                + "\"paxFirstName\":\"Ann\",\"paxLastName\":\"Doe\",\"departureStationCode\":\"DUB\","
                + "\"departureStationName\":\"Dublin\",\"arrivalStationCode\":\"STN\",\"arrivalStationName\":\"London\","
                + "\"departureTime\":\"" + departure.toString(DateFormats.dateTime) + "\",\"departureTimeUTC\":\"" + utc + "\","
                + "\"arrivalTimeUTC\":\"" + utc + "\",\"boardingTime\":\"" + departure.minusMinutes(30).toString(DateFormats.dateTime) + "\","
                + "\"boardingZone\":\"FRONT_DOOR\",\"gate\":\"12\",\"seatRow\":14,\"seatColumn\":\"C\",\"sequenceNumber\":7,"
                + "\"barcodeData\":\"M1DOE/ANN " + flight + "\",\"priorityBoardingOfferEndTimeUtc\":\"" + offerEnd + "\","
                + "\"fastTrackOfferEndTimeUtc\":\"" + offerEnd + "\"}";
    }

    public static void grantOverlay(boolean granted) {
        ShadowSettings.setCanDrawOverlays(granted);
    }

    public static void markServiceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        // The entry names the bubble service, so a lookup of running services finds it exactly
        // when running is true.
        info.service = new ComponentName(app(), FloatingBubbleService.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.emptyList());
    }

    /** Runs the main looper until the background work it waits for has posted back. */
    public static void settle() {
        settle(200);
    }

    public static void settle(int millis) {
        // The default 200 ms gives ten rounds; each round runs every task due on the main looper
        // and then sleeps 20 ms so background threads can finish. Below 20 ms there are no rounds,
        // only the final idle.
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it, and the loop goes on.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
