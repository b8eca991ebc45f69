/*
 * Builds one NfcStatusChecker per get() from the provided Context, so each new instance looks up
 * the NFC system service when it is created; create() wraps the constructor.
 */
package com.dravarel.assistant.launch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcStatusCheckerFactory implements Factory<NfcStatusChecker> {
  private final Provider<Context> contextProvider;

  public NfcStatusCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NfcStatusCheckerFactory create(Provider<Context> contextProvider) {
    return new NfcStatusCheckerFactory(contextProvider);
  }

  @Override
  public NfcStatusChecker get() {
    return new NfcStatusChecker(contextProvider.get());
  }
}
