/*
 * Dagger factory that builds a new PreferencesHelper on every get(), using the Context its
 * provider supplies at that moment. create is a static shortcut for the constructor, and no
 * instance is cached here.
 */
package com.dravarel.assistant.data;

import android.content.Context;

public final class PreferencesHelperFactory implements dagger.internal.Factory<PreferencesHelper> {
  private final javax.inject.Provider<Context> contextProvider;

  public PreferencesHelperFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return new PreferencesHelper(contextProvider.get());
  }

  public static PreferencesHelperFactory create(javax.inject.Provider<Context> contextProvider) {
    return new PreferencesHelperFactory(contextProvider);
  }
}
