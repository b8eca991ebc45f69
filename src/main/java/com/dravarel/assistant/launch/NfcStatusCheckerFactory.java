package com.dravarel.assistant.launch;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new NFC checker on every get(), reading the context from the provider each time.
 */
public final class NfcStatusCheckerFactory implements b_2<NfcStatusChecker> {
  private final a_2<Context> contextProvider;

  public NfcStatusCheckerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NfcStatusCheckerFactory create(a_2<Context> contextProvider) {
    return new NfcStatusCheckerFactory(contextProvider);
  }

  @Override
  public NfcStatusChecker get() {
    return new NfcStatusChecker(contextProvider.get());
  }
}
