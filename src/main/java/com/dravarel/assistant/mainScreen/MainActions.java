/*
 * Performs the main screen's user actions, and each one records an analytics event first. The
 * bubble service is started or stopped through in-process local broadcasts, so whichever receiver
 * listens for those actions does the actual work. The other two actions open the app's store page
 * or a share chooser, and failures in either are only logged. The settings field must be injected
 * before startBubbleService() runs, because that method reads the NFC state from it.
 */
package com.dravarel.assistant.mainScreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravarel.assistant.R;
import com.dravarel.assistant.launch.NfcStatusChecker;
import com.dravarel.assistant.util.AnalyticsEvents;

import javax.inject.Inject;

/**
 * MainFragment available actions
 */
public class MainActions {

    @Inject
    NfcStatusChecker settings;

    private Context context;

    public MainActions(Context context) {
        this.context = context;
    }

    void stopBubbleService() {
        AnalyticsEvents.trackTurnOffSwitch();
        // Sent through LocalBroadcastManager, so only receivers in this process that are
        // registered for this action see it.
        Intent intent = new Intent("bubble_service_stop");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void startBubbleService(boolean openBoardingPasses) {
        AnalyticsEvents.trackStartBubbleService(settings.getNfcState());
        Intent intent = new Intent("bubble_service_start");
        // The extra key is the same one MainFragment.createArguments uses for the same flag.
        intent.putExtra("OPEN_BOARDING_PASSES", openBoardingPasses);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    void openPlayStore(Context activity) {
        AnalyticsEvents.trackRateApp();
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dravarel.assistant"));
        // startActivity throws when no app can handle the view intent; the exception is caught and
        // only logged.
        try {
            activity.startActivity(browser);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Launching Google Play exception");
        }
    }

    void shareApp(Context activity) {
        AnalyticsEvents.trackShareBubbleLink();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject is read through this object's context, while the chooser starts from the
        // activity that was passed in.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share_text));

        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dravarel.assistant");
        try {
            activity.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share_title)));
        } catch (Exception e) {
            timber.log.Timber.e(e, "Sharing exception");
        }
    }
}
