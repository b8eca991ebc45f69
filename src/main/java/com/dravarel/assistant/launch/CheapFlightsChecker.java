/*
 * Decides whether the app under CHEAP_FLIGHTS_PACKAGE is installed at or above
 * CHEAP_FLIGHTS_MIN_VERSION. It reads that app's versionName from the PackageManager and compares
 * it through VersionUtils.
 */
package com.dravarel.assistant.launch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dravarel.assistant.util.VersionUtils;

public class CheapFlightsChecker {
    private static final String CHEAP_FLIGHTS_PACKAGE = "com.dravarel.cheapflights";
    private static final String CHEAP_FLIGHTS_MIN_VERSION = "3.64";

    private Context context;

    public CheapFlightsChecker(Context context) {
        this.context = context;
    }

    public boolean isSupportedVersion() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(CHEAP_FLIGHTS_PACKAGE, 0);
            String installedVersion = pInfo.versionName;
            // A non-negative comparison result counts as supported, so a version equal to the
            // minimum passes.
            return VersionUtils.compareVersions(installedVersion, CHEAP_FLIGHTS_MIN_VERSION) >= 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
