/*
 * When the broadcast's data names one fixed package, shows a toast and asks for the bubble service
 * to stop.
 */
package com.dravarel.assistant.floatingBubble.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravarel.assistant.R;

public class UninstallReceiver extends BroadcastReceiver {

    /**
     * Package-private; instances come from UninstallReceiverFactory.
     */
    UninstallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("package:com.dravarel.cheapflights".equals(intent.getDataString())) {
            // The stop request is a local broadcast carrying the same stop action that
            // ServiceStateReceiver handles.
            Intent serviceStateReceiverIntent = new Intent(context, ServiceStateReceiver.class);
            serviceStateReceiverIntent.setAction("bubble_service_stop");
            Toast.makeText(context, R.string.ryanair_app_uninstalled, Toast.LENGTH_LONG).show();
            LocalBroadcastManager.getInstance(context).sendBroadcast(serviceStateReceiverIntent);
        }
    }
}
