package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import d.c.b_2;

import f.a.a_2;

public final class FirstNfcSwipePrefs_Factory implements b_2<FirstNfcSwipePrefs> {
  private final a_2<PreferencesHelper> appPreferencesProvider;

  /**
   * The provider is kept and queried every time get() runs.
   */
  public FirstNfcSwipePrefs_Factory(a_2<PreferencesHelper> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FirstNfcSwipePrefs get() {
    // Each get() builds a new instance, injected before it is returned.
    FirstNfcSwipePrefs instance = new FirstNfcSwipePrefs();
    FirstNfcSwipePrefs_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static FirstNfcSwipePrefs_Factory create(a_2<PreferencesHelper> appPreferencesProvider) {
    return new FirstNfcSwipePrefs_Factory(appPreferencesProvider);
  }
}
