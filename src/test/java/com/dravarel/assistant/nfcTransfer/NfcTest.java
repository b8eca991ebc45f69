/*
 * Checks the NFC transfer of boarding passes. ShareByNfcActivity pushes a pass as three NDEF
 * records, NfcReceiverActivity saves a received pass and opens it, and a pass from another model
 * version is refused with a message. setUp turns on the NFC system feature, installs the flights
 * app at "3.70" and reads passes back through a BoardingPassRepository on the app's content
 * resolver. share() hands the pass over as Gson JSON under "boarding_pass_nfc". receive() delivers
 * the message inside an NDEF_DISCOVERED intent.
 */
package com.dravarel.assistant.nfcTransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import com.dravarel.assistant.R;
import com.dravarel.assistant.TestHost;
import com.dravarel.assistant.boardingpass2.BoardingPassDto;
import com.dravarel.assistant.boardingpass2.BoardingPassNfcModel;
import com.dravarel.assistant.data.BoardingPassRepository;
import com.google.gson.Gson;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class NfcTest extends TestHost {

    private BoardingPassRepository repository;

    @Before
    public void setUp() {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        installFlightsApp("3.70");
        repository = new BoardingPassRepository(app().getContentResolver());
    }

    private List<BoardingPassDto> passes() {
        // Only a Success result is expected here. Any other result type fails the test with a
        // ClassCastException.
        return ((BoardingPassRepository.Result.Success) repository.getBoardingPassList()).getBoardingPasses();
    }

    private static ShadowNfcAdapter nfc() {
        // The adapter's shadow is where the tests switch NFC on or off and fetch the callbacks the
        // share screen registered.
        return shadowOf(NfcAdapter.getDefaultAdapter(app()));
    }

    private static ShareByNfcActivity share(BoardingPassDto pass) {
        Intent intent = ShareByNfcActivity.createIntent(app()).putExtra("boarding_pass_nfc", new Gson().toJson(pass));
        ShareByNfcActivity activity = Robolectric.buildActivity(ShareByNfcActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static NfcReceiverActivity receive(NdefMessage message) {
        Intent discovered = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
        NfcReceiverActivity activity = Robolectric.buildActivity(NfcReceiverActivity.class, discovered).setup().get();
        settle();
        return activity;
    }

    @Test
    public void theShareScreenOffersThePassInThreeRecordsThatTheReceiverSavesAndOpens() throws Exception {
        nfc().setEnabled(true);
        String json = passJson("1234", DateTime.now().plusHours(5));
        addPass(json);
        BoardingPassDto pass = passes().get(0);
        ShareByNfcActivity sender = share(pass);

        // The push callback is invoked directly with a null event, as if a peer had come into
        // range.
        NdefRecord[] records = nfc().getNdefPushMessageCallback().createNdefMessage(null).getRecords();
        assertEquals(3, records.length);
        // Record 0 carries the DTO serialized by Gson under the older mime type.
        assertEquals("dravarel-bubble/boarding-pass", records[0].toMimeType());
        assertEquals(new Gson().toJson(pass), new String(records[0].getPayload()));
        // Record 1 wraps the JSON the pass was first stored with. It is compared with the JSON
        // string given to addPass, not with the DTO after a round trip.
        assertEquals("dravarel-bubble/boarding-pass/json", records[1].toMimeType());
        BoardingPassNfcModel sent = new Gson().fromJson(new String(records[1].getPayload()), BoardingPassNfcModel.class);
        assertEquals(json, sent.getBoardingPassAsJson());
        // Record 2 is an Android Application Record naming the app's package.
        assertEquals(NdefRecord.createApplicationRecord("com.dravarel.assistant"), records[2]);
        nfc().getOnNdefPushCompleteCallback().onNdefPushComplete(null);
        // Reporting the push as complete must finish the sender.
        assertTrue(sender.isFinishing());

        Intent discovered = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType("dravarel-bubble/boarding-pass/json");
        assertEquals(NfcReceiverActivity.class.getName(),
                app().getPackageManager().resolveActivity(discovered, 0).activityInfo.name);
        NfcReceiverActivity receiver = receive(new NdefMessage(records));
        // Receiving keeps the existing pass and adds the copy, so the list grows from 1 to 2 with
        // no merging of identical passes.
        assertEquals(2, passes().size());
        assertEquals(json, passes().get(1).getBoardingPassJson());
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals("dravarel-bubble://boarding-pass", open.getDataString());
        assertTrue(receiver.isFinishing());
    }

    @Test
    public void withNfcOffTheShareScreenOffersTheNfcSettings() {
        nfc().setEnabled(false);
        addPass(passJson("1234", DateTime.now().plusHours(5)));
        ShareByNfcActivity activity = share(passes().get(0));
        activity.findViewById(R.id.nfc_settings_button).performClick();
        // With NFC off, the settings button starts the system NFC settings action.
        assertEquals("android.settings.NFC_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aPassOfAnotherModelVersionIsNotSavedAndTheMismatchIsShown() {
        // A model version of 3 is treated as newer than this receiver handles. The pass is
        // refused, and the message names "Cheap Flights".
        String sent = new Gson().toJson(new BoardingPassNfcModel(passJson("1234", DateTime.now().plusHours(5)), 3));
        NfcReceiverActivity newer = receive(new NdefMessage(NdefRecord.createMime("dravarel-bubble/boarding-pass/json", sent.getBytes())));
        assertTrue(passes().isEmpty());
        assertEquals(app().getString(R.string.nfc_communication_fail_message_version_higher, "Cheap Flights"),
                ((TextView) newer.findViewById(R.id.update_message)).getText().toString());

        // A record of the older mime type gets the "version lower" message whatever its payload;
        // here the payload is just "{}".
        NfcReceiverActivity older = receive(new NdefMessage(NdefRecord.createMime("dravarel-bubble/boarding-pass", "{}".getBytes())));
        assertEquals(app().getString(R.string.nfc_communication_fail_message_version_lower),
                ((TextView) older.findViewById(R.id.update_message)).getText().toString());
    }
}
