/*
 * Treats NFC as supported for every state the injected checker reports except NOT_SUPPORTED, a
 * null state included. The constructor rejects a null checker through Kotlin's parameter check.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.floatingBubble.state.BubbleAvailability;

public final class NfcAvailability {
    private final NfcStatusChecker nfcStateReader;

    public NfcAvailability(NfcStatusChecker nfcStateReader) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(nfcStateReader, "getNfcState");
        this.nfcStateReader = nfcStateReader;
    }

    public final boolean isNfcSupported() {
        return BubbleAvailability.NOT_SUPPORTED != this.nfcStateReader.getNfcState();
    }
}
