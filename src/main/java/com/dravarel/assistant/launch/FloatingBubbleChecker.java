/*
 * Reports whether FloatingBubbleService is running by scanning the system's running-service list
 * for a matching class name.
 */
package com.dravarel.assistant.launch;

import android.app.ActivityManager;
import android.content.Context;

import com.dravarel.assistant.floatingBubble.FloatingBubbleService;

public class FloatingBubbleChecker {
    private Context context;

    public FloatingBubbleChecker(Context context) {
        this.context = context;
    }

    public boolean isServiceRunning() {
        String serviceClassName = FloatingBubbleService.class.getName();
        // If no ActivityManager is returned, the scan is skipped and the method reports false.
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE requests the whole list, and the loop returns at the first
            // class-name match.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClassName.equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
