/*
 * Runs the swipe-to-share-by-NFC action when the card's over-scroll is released. It logs an
 * analytics event with the pass index, pass count, current NFC state and same-last-name flag. It
 * then opens NFC onboarding on first launch or the share screen otherwise, carrying the pass as
 * JSON. Afterwards it broadcasts a toggle action and records the first swipe as done.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.Context;
import android.content.Intent;

import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.floatingBubble.customviews.OverScrollView;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;
import com.dravarel.assistant.floatingBubble.state.BubbleAvailability;
import com.dravarel.assistant.launch.NfcStatusChecker;
import com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity;
import com.dravarel.assistant.nfcTransfer.ShareByNfcActivity;
import com.dravarel.assistant.util.AnalyticsEvents;

public final class NfcOverScrollHandler implements OverScrollView.OnOverScrollListener {

    private final Context context;
    private final BoardingPassItem boardingPassModel;
    private final boolean sameLastName;
    private final int passCount;
    private final NfcFirstSwipeState nfcFirstUsage;
    private final int passIndex;

    public NfcOverScrollHandler(final Context context,
                                final BoardingPassItem boardingPassModel,
                                final int passIndex,
                                final boolean sameLastName,
                                final int passCount,
                                final NfcFirstSwipeState nfcFirstUsageModel) {
        this.context = context;
        this.boardingPassModel = boardingPassModel;
        this.passIndex = passIndex;
        this.sameLastName = sameLastName;
        this.passCount = passCount;
        this.nfcFirstUsage = nfcFirstUsageModel;
    }

    @Override
    public void onOverScrollReleased() {

        // Read once so that both branches below use the same value.
        boolean first = this.nfcFirstUsage.isFirstLaunch();
        BubbleAvailability nfcStatus = new NfcStatusChecker(this.context).getNfcState();

        if (first) {
            AnalyticsEvents.trackFirstSwipeToShareByNfc(this.passIndex, this.passCount, nfcStatus, this.sameLastName);
        } else {
            AnalyticsEvents.trackSwipeToShareByNfc(this.passIndex, this.passCount, nfcStatus, this.sameLastName);
        }

        Intent intent;

        if (first) {
            AnalyticsEvents.trackFirstLaunch(this.passIndex);
            // On first launch, the onboarding screen opens in a cleared task, and an extra
            // first-launch event is logged with the pass index.
            intent = NfcOnboardingActivity.LAUNCHER.createClearTaskIntent(this.context);
        } else {
            intent = ShareByNfcActivity.createIntent(this.context);
        }

        // The pass is serialized with Gson under "boarding_pass_nfc", and both target screens
        // receive the same extra.
        intent.putExtra("boarding_pass_nfc", new com.google.gson.Gson().toJson(this.boardingPassModel.getPass()));
        this.context.startActivity(intent);
        this.context.sendBroadcast(new Intent("toggle_bubble_nfc"));
        // Marked on every release, not only the first one.
        this.nfcFirstUsage.markFirstSwipeDone();
    }


}
