/*
 * Callbacks that NfcAnimator.playExit uses: restoreBubble when the exit starts and close when it
 * ends.
 */
package com.dravarel.assistant.nfcTransfer;

public interface NfcFragmentInterface {
    void close();

    void restoreBubble();
}
