/*
 * Creates a FirstLaunchPreferences on each get() and fills its preferences field from the provider
 * through FirstLaunchPreferencesInjector; create() wraps the constructor.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstLaunchPreferencesFactory
    implements
      Factory<FirstLaunchPreferences> {
  private final Provider<PreferencesHelper> preferencesProvider;

  public FirstLaunchPreferencesFactory(Provider<PreferencesHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static FirstLaunchPreferencesFactory create(
      Provider<PreferencesHelper> preferencesProvider) {
    return new FirstLaunchPreferencesFactory(preferencesProvider);
  }

  @Override
  public FirstLaunchPreferences get() {
    // The no-argument constructor leaves preferences null, so the injector call must come before
    // any method of the instance is used.
    FirstLaunchPreferences instance = new FirstLaunchPreferences();
    FirstLaunchPreferencesInjector.setPreferences(instance, preferencesProvider.get());
    return instance;
  }
}
