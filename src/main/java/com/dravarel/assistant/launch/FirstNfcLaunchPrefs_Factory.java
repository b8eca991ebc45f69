/*
 * Creates a new FirstNfcLaunchPrefs on each get() and injects appPreferences from the provider
 * before returning it. Callers therefore receive an instance that won't reach the uninitialized
 * branch, as long as the provider returns a non-null helper.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstNfcLaunchPrefs_Factory implements Factory<FirstNfcLaunchPrefs> {
  private final Provider<PreferencesHelper> appPreferencesProvider;

  public FirstNfcLaunchPrefs_Factory(Provider<PreferencesHelper> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FirstNfcLaunchPrefs get() {
    FirstNfcLaunchPrefs instance = new FirstNfcLaunchPrefs();
    FirstNfcLaunchPrefs_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    return instance;
  }

  public static FirstNfcLaunchPrefs_Factory create(Provider<PreferencesHelper> appPreferencesProvider) {
    return new FirstNfcLaunchPrefs_Factory(appPreferencesProvider);
  }
}
