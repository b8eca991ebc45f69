package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import d.b_2;

/**
 * Sets the package-private helper field from outside, since FirstLaunchPreferences has no
 * constructor taking it.
 */
public final class FirstLaunchPreferencesInjector
    implements
      b_2<FirstLaunchPreferences> {
  public static void setPreferences(FirstLaunchPreferences instance,
      PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
