/*
 * Starts or stops the floating bubble service on request, but only when that changes whether it
 * runs, and then reports the new state through a local broadcast. The running check runs on the
 * computation scheduler, and its success callback makes the decision and the start or stop call.
 */
package com.dravarel.assistant.floatingBubble.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravarel.assistant.App;
import com.dravarel.assistant.floatingBubble.FloatingBubbleService;
import com.dravarel.assistant.launch.FloatingBubbleChecker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;


public class ServiceStateReceiver extends BroadcastReceiver {

    /**
     * Holds the pending check until a result has been handled.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    FloatingBubbleChecker checker;

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this process
     * hear the new state.
     */
    static void sendStateChanged(Context context, boolean isRunning) {
        final Intent intent = new Intent("bubble_service_state_changed");
        intent.putExtra("current_bubble_service_state", isRunning);

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        App.getComponent(context).inject(this);

        disposable.add(
            io.reactivex.Single.fromCallable(() -> checker.isServiceRunning())
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .subscribe(isRunning -> {
                            // Starts only when the service is not running and stops only when it
                            // is; a start while running or a stop while stopped sends no state
                            // broadcast.
                            if ("bubble_service_start".equals(intent.getAction()) && !isRunning) {
                                context.startService(FloatingBubbleService.createIntent(context, intent.getBooleanExtra("OPEN_BOARDING_PASSES", false)));
                                ServiceStateReceiver.sendStateChanged(context, true);
                            } else if ("bubble_service_stop".equals(intent.getAction()) && isRunning) {
                                context.stopService(new Intent(context, FloatingBubbleService.class));
                                ServiceStateReceiver.sendStateChanged(context, false);
                            }
                            // Disposes the finished subscription; on error this line is not
                            // reached and the error is only logged.
                            disposable.clear();
                        },
                        throwable -> timber.log.Timber.e(throwable, "onReceive IsBubbleServiceRunning")
                )
        );
    }
}
