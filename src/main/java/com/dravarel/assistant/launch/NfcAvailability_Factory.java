package com.dravarel.assistant.launch;

import d.c.b_2;

import f.a.a_2;

public final class NfcAvailability_Factory implements b_2<NfcAvailability> {
  private final a_2<NfcStatusChecker> nfcStateReaderProvider;

  /**
   * Stores the provider; it is queried again on every get().
   */
  public NfcAvailability_Factory(a_2<NfcStatusChecker> nfcStateReaderProvider) {
    this.nfcStateReaderProvider = nfcStateReaderProvider;
  }

  @Override
  public NfcAvailability get() {
    // A new NfcAvailability is built on each get(), wrapping whatever checker the provider returns
    // at that moment.
    return new NfcAvailability(nfcStateReaderProvider.get());
  }

  public static NfcAvailability_Factory create(a_2<NfcStatusChecker> nfcStateReaderProvider) {
    return new NfcAvailability_Factory(nfcStateReaderProvider);
  }
}
