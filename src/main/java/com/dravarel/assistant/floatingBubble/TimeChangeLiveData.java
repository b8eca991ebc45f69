/*
 * Turns clock and time-zone change broadcasts into LiveData updates, setting the value to true on
 * each broadcast. The receiver is registered only while the LiveData has active observers and is
 * unregistered when it becomes inactive, so onActive and onInactive must stay paired.
 */
package com.dravarel.assistant.floatingBubble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;

public class TimeChangeLiveData extends LiveData<Boolean> {
    private BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setValue(true);
        }
    };

    private Context context;

    TimeChangeLiveData(Context context) {
        this.context = context;
    }

    @Override
    protected void onActive() {
        super.onActive();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        context.registerReceiver(timeChangeReceiver, filter);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        context.unregisterReceiver(timeChangeReceiver);
    }

}
