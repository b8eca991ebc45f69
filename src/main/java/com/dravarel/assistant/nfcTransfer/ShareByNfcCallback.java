/*
 * Callback a host implements to learn that the NFC share screen is ready.
 */
package com.dravarel.assistant.nfcTransfer;

public interface ShareByNfcCallback extends NfcFragmentInterface {
    void onShareByNfcReady();
}
