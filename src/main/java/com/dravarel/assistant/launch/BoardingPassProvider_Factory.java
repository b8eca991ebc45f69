/*
 * Supplies a fresh BoardingPassProvider on each get(), built with the Context the provider returns
 * at that call. create() only wraps the provider and builds nothing until get() is called.
 */
package com.dravarel.assistant.launch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardingPassProvider_Factory implements Factory<BoardingPassProvider> {
  private final Provider<Context> contextProvider;

  public BoardingPassProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BoardingPassProvider get() {
    return new BoardingPassProvider(contextProvider.get());
  }

  public static BoardingPassProvider_Factory create(Provider<Context> contextProvider) {
    return new BoardingPassProvider_Factory(contextProvider);
  }
}
