/*
 * Registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS as soon as it is constructed and forwards
 * the broadcast's reason to a callback: "homekey" goes to onHomeKey and "recentapps" to
 * onRecentApps. The controller passed in serves as that callback. unregister must be called to
 * release the receiver.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class HomeKeyWatcher {
    private IntentFilter intentFilter;
    private Context context;
    private HomeKeyCallback listener;
    private SystemDialogReceiver systemDialogReceiver;

    HomeKeyWatcher(Context context, BubbleController listener) {
        this.context = context;
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.setPriority(1000);
        setListener(listener);
        registerReceiver();
    }

    private void setListener(HomeKeyCallback listener) {
        this.listener = listener;
        systemDialogReceiver = new SystemDialogReceiver();
    }


    private void registerReceiver() {
        if (systemDialogReceiver != null)
            context.registerReceiver(systemDialogReceiver, intentFilter);
    }

    void unregister() {
        try {
            // unregisterReceiver throws if the receiver is not registered. The exception is
            // printed, and the reference is dropped either way.
            context.unregisterReceiver(systemDialogReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            systemDialogReceiver = null;
        }
    }

    public interface HomeKeyCallback {
        void onHomeKey();

        void onRecentApps();
    }

    class SystemDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //listen for "homekey" or "recentapps"
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason, or with any other reason value, are ignored.
                if (reason != null && listener != null) {
                    if (reason.equals("homekey")) {
                        listener.onHomeKey();
                    } else if (reason.equals("recentapps")) {
                        listener.onRecentApps();
                    }
                }
            }
        }
    }
}
