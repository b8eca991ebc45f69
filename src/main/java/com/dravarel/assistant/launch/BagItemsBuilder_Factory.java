/*
 * Builds a new BagItemsBuilder on every get() and reads the Context from the provider at that
 * moment, not when the factory is made. create() only wraps the provider.
 */
package com.dravarel.assistant.launch;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagItemsBuilder_Factory implements Factory<BagItemsBuilder> {
  private final Provider<Context> contextProvider;

  public BagItemsBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BagItemsBuilder get() {
    return new BagItemsBuilder(contextProvider.get());
  }

  public static BagItemsBuilder_Factory create(Provider<Context> contextProvider) {
    return new BagItemsBuilder_Factory(contextProvider);
  }
}
