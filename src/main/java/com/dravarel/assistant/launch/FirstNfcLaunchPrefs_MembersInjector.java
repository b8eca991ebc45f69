package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

import d.b_2;

public final class FirstNfcLaunchPrefs_MembersInjector implements b_2<FirstNfcLaunchPrefs> {
  /**
   * Fills the public field that both the flag check and the mark method read.
   */
  public static void injectAppPreferences(FirstNfcLaunchPrefs instance,
      PreferencesHelper appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
