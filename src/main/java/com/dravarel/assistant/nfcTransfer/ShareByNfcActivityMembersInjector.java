/*
 * Sets ShareByNfcActivity's settings field (an NfcStatusChecker) and its nfcStateLiveData field
 * from providers. Each injectMembers call takes a fresh get() from both, so every activity gets
 * its own LiveData when the provider builds one per call, as NfcStateLiveDataFactory.get does.
 * Despite its name, injectNfcState sets the LiveData, not a checker.
 */
package com.dravarel.assistant.nfcTransfer;

import com.dravarel.assistant.launch.NfcStatusChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareByNfcActivityMembersInjector
    implements MembersInjector<ShareByNfcActivity> {
  private final Provider<NfcStatusChecker> settingsProvider;

  private final Provider<NfcStateLiveData> nfcStateLiveDataProvider;

  public ShareByNfcActivityMembersInjector(
      Provider<NfcStatusChecker> settingsProvider,
      Provider<NfcStateLiveData> nfcStateLiveDataProvider) {
    this.settingsProvider = settingsProvider;
    this.nfcStateLiveDataProvider = nfcStateLiveDataProvider;
  }

  @Override
  public void injectMembers(ShareByNfcActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectNfcState(instance, nfcStateLiveDataProvider.get());
  }

  public static void injectSettings(
      ShareByNfcActivity instance, NfcStatusChecker settings) {
    instance.settings = settings;
  }

  public static void injectNfcState(
      ShareByNfcActivity instance, NfcStateLiveData nfcStateLiveData) {
    instance.nfcStateLiveData = nfcStateLiveData;
  }
}
