/*
 * Makes a new FirstNfcSwipePrefs on every get() and fills appPreferences from the provider before
 * handing it out. The instance is therefore ready to use, unless the provider returns null, in
 * which case either method throws on its first call.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstNfcSwipePrefs_Factory implements Factory<FirstNfcSwipePrefs> {
  private final Provider<PreferencesHelper> appPreferencesProvider;

  public FirstNfcSwipePrefs_Factory(Provider<PreferencesHelper> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FirstNfcSwipePrefs get() {
    FirstNfcSwipePrefs instance = new FirstNfcSwipePrefs();
    FirstNfcSwipePrefs_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static FirstNfcSwipePrefs_Factory create(Provider<PreferencesHelper> appPreferencesProvider) {
    return new FirstNfcSwipePrefs_Factory(appPreferencesProvider);
  }
}
