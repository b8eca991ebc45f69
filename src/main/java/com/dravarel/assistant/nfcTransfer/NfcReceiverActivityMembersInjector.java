/*
 * Fills NfcReceiverActivity's two injected fields from providers: a BoardingPassRepository into
 * boardingPassRepository and an AppNameProvider into getAppName. The provider named
 * settingsProvider carries the repository, and nfcStateProvider carries the AppNameProvider. Each
 * injectMembers call takes a fresh get() from both. The static methods set one field directly.
 */
package com.dravarel.assistant.nfcTransfer;

import com.dravarel.assistant.data.BoardingPassRepository;
import com.dravarel.assistant.launch.AppNameProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcReceiverActivityMembersInjector
    implements MembersInjector<NfcReceiverActivity> {
  private final Provider<BoardingPassRepository> settingsProvider;

  private final Provider<AppNameProvider> nfcStateProvider;

  public NfcReceiverActivityMembersInjector(
      Provider<BoardingPassRepository> settingsProvider,
      Provider<AppNameProvider> nfcStateProvider) {
    this.settingsProvider = settingsProvider;
    this.nfcStateProvider = nfcStateProvider;
  }

  @Override
  public void injectMembers(NfcReceiverActivity instance) {
    injectSettings(instance, settingsProvider.get());
    injectNfcState(instance, nfcStateProvider.get());
  }

  public static void injectSettings(
      NfcReceiverActivity instance, BoardingPassRepository settings) {
    instance.boardingPassRepository = settings;
  }

  public static void injectNfcState(NfcReceiverActivity instance, AppNameProvider nfcState) {
    instance.getAppName = nfcState;
  }
}
