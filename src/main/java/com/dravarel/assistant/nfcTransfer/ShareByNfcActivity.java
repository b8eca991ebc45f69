/*
 * Screen that sends the boarding pass, given as the boarding_pass_nfc string extra, to another
 * device over NFC. It shows ShareByNfcFragment when the state is AVAILABLE and NfcOffFragment
 * otherwise, and checks again on create, on resume and on each NfcStateLiveData change. When the
 * adapter asks for a message, it builds three NDEF records from the pass. On every start it
 * broadcasts a hide to the floating bubble. bubbleHiddenByNfc records whether that hide is still
 * held, so onStop shows the bubble again only when no exit path has given it back.
 */
package com.dravarel.assistant.nfcTransfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.dravarel.assistant.App;
import com.dravarel.assistant.R;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass2.BoardingPassNfcModel;
import com.dravarel.assistant.databinding.FrameLayoutBinding;
import com.dravarel.assistant.floatingBubble.state.BubbleAvailability;
import com.dravarel.assistant.launch.NfcStatusChecker;
import com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity;
import com.dravarel.assistant.util.AnalyticsEvents;

public class ShareByNfcActivity extends AppCompatActivity implements NfcAdapter.CreateNdefMessageCallback,
        NfcAdapter.OnNdefPushCompleteCallback, ShareByNfcCallback {

    NfcStatusChecker settings;
    NfcStateLiveData nfcStateLiveData;

    private BubbleAvailability bubbleState;

    private String boardingPass;
    /**
     * Set in onStart. Cleared by every path that gives the bubble back itself: push complete,
     * restoreBubble, onboarding, and back while root.
     */
    private boolean bubbleHiddenByNfc;
    /**
     * Finishes this activity when a toggle_bubble broadcast arrives. It is registered only between
     * onResume and onPause.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Clearing the task makes this activity the task root, which is what onBackPressed checks
     * before it broadcasts open_boarding.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ShareByNfcActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * The state is saved first so that onResume can skip a rebuild when nothing changed. replace
     * always swaps in a new fragment, so a repeated call with the same state from the observer
     * still rebuilds it.
     */
    private void showStateFragment(BubbleAvailability state) {
        bubbleState = state;
        Fragment fragment;
        if (state == BubbleAvailability.AVAILABLE) {
            fragment = ShareByNfcFragment.create(boardingPass, this);
        } else {
            fragment = NfcOffFragment.newInstance((NfcFragmentInterface) this);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.contentFragment, fragment);
        ft.commit();
    }

    private void hideBubble(){
        Intent intent = new Intent("toggle_bubble_show");
        intent.putExtra("shouldHide",true);
        sendBroadcast(intent);
    }

    @Override
    public void restoreBubble() {
        // The flag is cleared before the broadcast, so the onStop that follows close does not also
        // send toggle_bubble_show.
        bubbleHiddenByNfc = false;
        sendBroadcast(new Intent("toggle_bubble_nfc"));
    }

    @Override
    public void close() {
        AnalyticsEvents.trackExitButtonNfcState(settings.getNfcState());
        finish();
    }

    @Override
    public NdefMessage createNdefMessage(NfcEvent event) {

        Gson gson = new Gson();
        // boardingPass must be JSON for BoardingPassDto. Its inner JSON and model version are
        // pulled out and serialized again as a BoardingPassNfcModel.
        BoardingPassDto boardingPassDto = gson.fromJson(boardingPass, BoardingPassDto.class);

        String boardingPassNfcJson = gson.toJson(new BoardingPassNfcModel(boardingPassDto.getBoardingPassJson(), boardingPassDto.getBoardingPassModelVersion()));
        // Three records in order: the raw pass string, the BoardingPassNfcModel JSON under the
        // /json type, and an Android Application Record with the app's package so the receiving
        // device opens this app. getBytes uses the platform's default charset.
        NdefMessage msg = new NdefMessage(
                new NdefRecord[]{
                        NdefRecord.createMime(
                                "dravarel-bubble/boarding-pass",
                                boardingPass.getBytes()),
                        NdefRecord.createMime(
                                "dravarel-bubble/boarding-pass/json",
                                boardingPassNfcJson.getBytes()),
                        NdefRecord.createApplicationRecord("com.dravarel.assistant")
                });
        return msg;
    }

    @Override
    public void onShareByNfcReady() {
        // Cleared before the onboarding activity starts, so the onStop caused by leaving does not
        // show the bubble again.
        bubbleHiddenByNfc = false;
        AnalyticsEvents.trackOpenNfcOnboardingHowItWorks();
        AnalyticsEvents.trackHowItWorksButton();
        Intent intent = NfcOnboardingActivity.createIntent(this);
        intent.putExtra("boarding_pass_nfc", boardingPass);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back signals open_boarding and gives up the bubble only when this activity is the task
        // root. Otherwise back just closes it, and onStop shows the bubble.
        if (isTaskRoot()) {
            AnalyticsEvents.trackBackButtonNfcState(settings.getNfcState());
            sendBroadcast(new Intent("open_boarding"));
            bubbleHiddenByNfc = false;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.transaction_fade_in, R.anim.transaction_fade_out);

        FrameLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_share_by_nfc);
        // Injection must come before settings and nfcStateLiveData are used below.
        App.getComponent(this).inject(this);

        boardingPass = getIntent().getStringExtra("boarding_pass_nfc");

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The adapter calls createNdefMessage when it needs the message to push, and
        // onNdefPushComplete after a push succeeds.
        nfcAdapter.setOnNdefPushCompleteCallback(this, this);
        nfcAdapter.setNdefPushMessageCallback(this, this);

        // Shows a fragment at once from the checker, then follows live changes for as long as this
        // activity's lifecycle lasts.
        showStateFragment(settings.getNfcState());
        nfcStateLiveData.observe(this, this::showStateFragment);
    }

    @Override
    public void onNdefPushComplete(NfcEvent event) {
        // The flag is cleared before the bubble is given back through toggle_bubble_nfc, so the
        // onStop after finish does not also send toggle_bubble_show.
        bubbleHiddenByNfc = false;
        AnalyticsEvents.trackNfcPushComplete();
        sendBroadcast(new Intent("toggle_bubble_nfc"));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is never registered twice.
        unregisterReceiver(finishReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter finish = new IntentFilter("toggle_bubble");
        registerReceiver(finishReceiver, finish);
        // Catches a change made while this activity was paused, such as in the NFC settings screen
        // opened from NfcOffFragment.
        BubbleAvailability state = settings.getNfcState();
        if (state != bubbleState) {
            showStateFragment(state);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A flag still true here means the last onStop showed the bubble again without any exit
        // path, so this return is tracked as a restore.
        if (bubbleHiddenByNfc) {
            AnalyticsEvents.trackRestoredNfcState(settings.getNfcState());
        }
        // Hides the bubble on every start and takes hold of that hide.
        hideBubble();
        bubbleHiddenByNfc = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Still holding the hide means the activity stopped with no exit path, so the bubble is
        // shown again and the case is tracked.
        if (bubbleHiddenByNfc) {
            AnalyticsEvents.trackNotDefinedNfcState(settings.getNfcState());
            sendBroadcast(new Intent("toggle_bubble_show"));
        }
    }
}
