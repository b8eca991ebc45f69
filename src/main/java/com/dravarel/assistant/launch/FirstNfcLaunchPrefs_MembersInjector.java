/*
 * Assigns the PreferencesHelper that both FirstNfcLaunchPrefs methods read; passing null here
 * makes them throw.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;


public final class FirstNfcLaunchPrefs_MembersInjector {
  public static void injectAppPreferences(FirstNfcLaunchPrefs instance,
      PreferencesHelper appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
