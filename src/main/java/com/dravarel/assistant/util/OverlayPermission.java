/*
 * Reports whether the app may draw over other apps. Below API 23 it is always true, and from API
 * 23 on it returns Settings.canDrawOverlays.
 */
package com.dravarel.assistant.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class OverlayPermission {

    public static boolean hasOverlayPermission(Context context) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context))
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
           return true;
        }
        return false;
    }
}
