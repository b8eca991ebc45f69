/*
 * Maps the device's default NFC adapter to a BubbleAvailability: AVAILABLE when it is enabled,
 * DISABLED when it is present but off, and NOT_SUPPORTED when there is none.
 */
package com.dravarel.assistant.launch;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import com.dravarel.assistant.floatingBubble.state.BubbleAvailability;

public class NfcStatusChecker {
    private NfcManager nfcManager;

    public NfcStatusChecker(Context context) {
        // The NfcManager is fetched once here, but getNfcState reads the adapter and its enabled
        // flag on every call, so a change in the setting shows on the next call.
        this.nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
    }

    public BubbleAvailability getNfcState() {
        NfcAdapter adapter = nfcManager.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            return BubbleAvailability.AVAILABLE;
        } else if (adapter != null) {
            return BubbleAvailability.DISABLED;
        } else {
            return BubbleAvailability.NOT_SUPPORTED;
        }
    }
}
