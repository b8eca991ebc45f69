package com.dravarel.assistant.launch;

import android.content.Context;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds a new checker on every get(), taking the context from the provider at that moment.
 */
public final class CheapFlightsCheckerFactory implements b_2<CheapFlightsChecker> {
  private final a_2<Context> contextProvider;

  public CheapFlightsCheckerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CheapFlightsCheckerFactory create(a_2<Context> contextProvider) {
    return new CheapFlightsCheckerFactory(contextProvider);
  }

  @Override
  public CheapFlightsChecker get() {
    return new CheapFlightsChecker(contextProvider.get());
  }
}
