/*
 * Listens for package-added broadcasts on the given context. When the added package's data URI
 * equals one fixed value, it unregisters itself and tries to bring this app's task to the front.
 * On Lollipop and later it uses getAppTasks; on older versions it scans running tasks. The
 * registered flag makes register a no-op while the receiver is active, and a match clears the flag
 * so register works again. Any throwable raised while handling the broadcast is caught and logged.
 */
package com.dravarel.assistant.onboarding;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.dravarel.assistant.util.AnalyticsEvents;

import timber.log.Timber;

import java.util.List;

public class PackageInstallWatcher {
    private Context context;
    private boolean registered;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            try {
                // Because the filter uses the "package" scheme, this is the whole URI in the form
                // package:<name>, and it is compared as a string.
                String packageName = intent.getDataString();
                if (!"package:com.dravarel.cheapflights".equals(packageName)) {
                    return;
                }
                // Unregistering before the task work means a second matching install is not
                // handled unless register is called again.
                context.unregisterReceiver(this);
                registered = false;
                ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager == null) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // getAppTasks lists only this app's tasks, and only the first one is moved to
                    // the front.
                    List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
                    if (appTasks.isEmpty()) {
                        Timber.i("Got app with no opened tasks");
                    } else {
                        AnalyticsEvents.trackBringToFront();
                        appTasks.get(0).moveToFront();
                    }
                } else {
                    List<ActivityManager.RunningTaskInfo> taskInfos =
                            activityManager.getRunningTasks(Integer.MAX_VALUE);
                    for (ActivityManager.RunningTaskInfo taskInfo : taskInfos) {
                        String taskPackage = taskInfo.baseActivity.getPackageName();
                        if (ctx.getPackageName().equals(taskPackage)) {
                            AnalyticsEvents.trackBringToFront();
                            activityManager.moveTaskToFront(taskInfo.id,
                                    ActivityManager.MOVE_TASK_WITH_HOME);
                        }
                    }
                }
            } catch (Throwable e) {
                Timber.e(e, "Error while bringing to front %");
            }
        }
    };

    public PackageInstallWatcher(Context context) {
        this.context = context;
    }

    /**
     * Registering twice would add the same receiver a second time, so the flag short-circuits
     * repeated calls.
     */
    public void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        registered = true;
    }
}
