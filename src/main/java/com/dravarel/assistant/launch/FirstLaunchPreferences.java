/*
 * Tracks whether the app has run before through the AppPreferences.FirstLaunch key: while the key
 * is absent it is a first launch, and marking it done writes the key.
 */
package com.dravarel.assistant.launch;

import com.dravarel.assistant.data.PreferencesHelper;

public class FirstLaunchPreferences {
	PreferencesHelper preferences;

	public boolean isFirstLaunch() {
		return preferences.isAbsent("AppPreferences.FirstLaunch");
	}

	public void markFirstLaunchDone() {
		preferences.setBoolean("AppPreferences.FirstLaunch", true);
	}
}
