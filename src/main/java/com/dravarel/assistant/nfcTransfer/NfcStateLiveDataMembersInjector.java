/*
 * Sets NfcStateLiveData's public nfcState field from an NfcStatusChecker provider, with a new
 * get() on each injectMembers call. This fills the field that the factory leaves empty and that
 * the broadcast receiver reads when the NFC state changes.
 */
package com.dravarel.assistant.nfcTransfer;

import com.dravarel.assistant.launch.NfcStatusChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcStateLiveDataMembersInjector
    implements MembersInjector<NfcStateLiveData> {
  private final Provider<NfcStatusChecker> nfcStateProvider;

  public NfcStateLiveDataMembersInjector(Provider<NfcStatusChecker> nfcStateProvider) {
    this.nfcStateProvider = nfcStateProvider;
  }

  @Override
  public void injectMembers(NfcStateLiveData instance) {
    injectNfcState(instance, nfcStateProvider.get());
  }

  public static void injectNfcState(
      NfcStateLiveData instance, NfcStatusChecker nfcState) {
    instance.nfcState = nfcState;
  }
}
