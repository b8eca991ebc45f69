/*
 * Dagger factory for NfcStateLiveData. get builds a new instance from the provided Context on
 * every call, and newInstance does the same from a given Context. Neither sets nfcState;
 * NfcStateLiveDataMembersInjector does that.
 */
package com.dravarel.assistant.nfcTransfer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcStateLiveDataFactory implements Factory<NfcStateLiveData> {
  private final Provider<Context> contextProvider;

  public NfcStateLiveDataFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NfcStateLiveData get() {
    return new NfcStateLiveData(contextProvider.get());
  }

  public static NfcStateLiveData newInstance(Context context) {
    return new NfcStateLiveData(context);
  }
}
