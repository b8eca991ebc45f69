/*
 * Sets the PreferencesHelper field of FirstNfcSwipePrefs; a null value makes both its methods
 * throw.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;


public final class FirstNfcSwipePrefs_MembersInjector {
  public static void injectAppPreferences(FirstNfcSwipePrefs instance,
      PreferencesHelper appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
