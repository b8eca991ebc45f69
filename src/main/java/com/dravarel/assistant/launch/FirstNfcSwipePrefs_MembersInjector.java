package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import d.b_2;

public final class FirstNfcSwipePrefs_MembersInjector implements b_2<FirstNfcSwipePrefs> {
  /**
   * Writes the public field without checking for null.
   */
  public static void injectAppPreferences(FirstNfcSwipePrefs instance,
      PreferencesHelper appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
