/*
 * Supplies a new CheapFlightsChecker on each get(), built with the Context the provider returns at
 * that moment; create() is a static shortcut for the constructor.
 */
package com.dravarel.assistant.launch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheapFlightsCheckerFactory implements Factory<CheapFlightsChecker> {
  private final Provider<Context> contextProvider;

  public CheapFlightsCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CheapFlightsCheckerFactory create(Provider<Context> contextProvider) {
    return new CheapFlightsCheckerFactory(contextProvider);
  }

  @Override
  public CheapFlightsChecker get() {
    return new CheapFlightsChecker(contextProvider.get());
  }
}
