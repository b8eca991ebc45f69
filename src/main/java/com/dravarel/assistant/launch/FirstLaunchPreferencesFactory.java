package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import d.c.b_2;

import f.a.a_2;

/**
 * Builds the preferences wrapper with its no-argument constructor, then injects the helper. Until
 * that setter runs, both methods would fail on the null field.
 */
public final class FirstLaunchPreferencesFactory
    implements
      b_2<FirstLaunchPreferences> {
  private final a_2<PreferencesHelper> preferencesProvider;

  public FirstLaunchPreferencesFactory(a_2<PreferencesHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static FirstLaunchPreferencesFactory create(
      a_2<PreferencesHelper> preferencesProvider) {
    return new FirstLaunchPreferencesFactory(preferencesProvider);
  }

  @Override
  public FirstLaunchPreferences get() {
    FirstLaunchPreferences instance = new FirstLaunchPreferences();
    FirstLaunchPreferencesInjector.setPreferences(instance, preferencesProvider.get());
    return instance;
  }
}
