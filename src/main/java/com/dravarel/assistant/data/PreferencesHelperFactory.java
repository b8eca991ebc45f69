package com.dravarel.assistant.data;

import android.content.Context;

/**
 * Injection factory. Each get() builds a new PreferencesHelper from the current provided Context.
 */
public final class PreferencesHelperFactory implements d.c.b_2<PreferencesHelper> {
  private final f.a.a_2<Context> contextProvider;

  public PreferencesHelperFactory(f.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return new PreferencesHelper(contextProvider.get());
  }

  public static PreferencesHelperFactory create(f.a.a_2<Context> contextProvider) {
    return new PreferencesHelperFactory(contextProvider);
  }
}
