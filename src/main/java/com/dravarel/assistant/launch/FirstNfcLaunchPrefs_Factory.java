package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import d.c.b_2;

import f.a.a_2;

public final class FirstNfcLaunchPrefs_Factory implements b_2<FirstNfcLaunchPrefs> {
  private final a_2<PreferencesHelper> appPreferencesProvider;

  /**
   * The provider is stored, and get() asks it for a helper every time it is called.
   */
  public FirstNfcLaunchPrefs_Factory(a_2<PreferencesHelper> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FirstNfcLaunchPrefs get() {
    // The instance is built and then injected, so appPreferences is set before it is returned.
    FirstNfcLaunchPrefs instance = new FirstNfcLaunchPrefs();
    FirstNfcLaunchPrefs_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static FirstNfcLaunchPrefs_Factory create(a_2<PreferencesHelper> appPreferencesProvider) {
    return new FirstNfcLaunchPrefs_Factory(appPreferencesProvider);
  }
}
