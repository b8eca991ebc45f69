/*
 * Builds a new NfcAvailability on each get() and passes the NfcStatusChecker the provider returns
 * at that call. A null checker makes the constructor throw instead of returning an instance.
 */
package com.dravarel.assistant.launch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcAvailability_Factory implements Factory<NfcAvailability> {
  private final Provider<NfcStatusChecker> nfcStateReaderProvider;

  public NfcAvailability_Factory(Provider<NfcStatusChecker> nfcStateReaderProvider) {
    this.nfcStateReaderProvider = nfcStateReaderProvider;
  }

  @Override
  public NfcAvailability get() {
    return new NfcAvailability(nfcStateReaderProvider.get());
  }

  public static NfcAvailability_Factory create(Provider<NfcStatusChecker> nfcStateReaderProvider) {
    return new NfcAvailability_Factory(nfcStateReaderProvider);
  }
}
