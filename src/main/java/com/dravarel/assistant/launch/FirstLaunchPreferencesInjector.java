/*
 * Sets the package-private preferences field of FirstLaunchPreferences from outside, for use by
 * its factory after construction.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

public final class FirstLaunchPreferencesInjector {
  public static void setPreferences(FirstLaunchPreferences instance,
      PreferencesHelper preferences) {
    instance.preferences = preferences;
  }
}
