/*
 * Looks up the user-visible label of an installed package through the PackageManager. When the
 * package is not found, it logs the error and returns the rcfa_name string resource instead. The
 * context field must be injected before getAppName is called.
 */
package com.dravarel.assistant.launch;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dravarel.assistant.R;

import timber.log.Timber;

public class AppNameProvider {
    Context context;

    public String getAppName(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
           return String.valueOf(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).loadLabel(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Unexpected error while loading RCFA app name");
            return context.getString(R.string.rcfa_name);
        }
    }
}
