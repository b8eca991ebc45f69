/*
 * Foreground service that owns the floating bubble window. onCreate injects dependencies and marks
 * its own lifecycle as started, so the time-change and pass-change LiveData refresh the bubble. It
 * also subscribes to pass version status and cancels the scheduled alarm. Each onStartCommand
 * replaces the bubble window and the home-key watcher. Compatible pass groups keep the foreground
 * notification current, and other statuses are passed to the bubble. onDestroy schedules the alarm
 * from the first pass, closes the window, and releases receivers and subscriptions.
 */
package com.dravarel.assistant.floatingBubble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.IBinder;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dravarel.assistant.App;
import com.dravarel.assistant.boardingpass2.ModelVersionCompatibility;
import com.dravarel.assistant.boardingpass3.BoardingPassGroup;
import com.dravarel.assistant.boardingpass3.BoardingPassItem;
import com.dravarel.assistant.floatingBubble.model.BubblePresenter;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.floatingBubble.receivers.UninstallReceiver;
import com.dravarel.assistant.util.AnalyticsEvents;

import io.reactivex.disposables.CompositeDisposable;

public class FloatingBubbleService extends Service implements LifecycleOwner {

    NotificationAlarmScheduler alarmScheduler;
    TimeChangeLiveData timeChangeObserver;
    UninstallReceiver packageReceiver;
    BubblePresenter presenter;
    BoardingPassLiveData passChangeObserver;
    BubbleNotifier notificationHelper;

    /**
     * Driven by hand, with ON_START in onCreate and ON_STOP in onDestroy, so LiveData observers
     * tied to this owner are active only between the two.
     */
    private LifecycleRegistry lifecycleRegistry;
    private org.joda.time.DateTime startTime;
    CompositeDisposable disposables = new CompositeDisposable();
    private HomeKeyWatcher homeKeyWatcher;
    private BubbleController bubbleWindow;

    public static Intent createIntent(Context context, boolean openBoardingPass) {
        Intent intent = new Intent(context, FloatingBubbleService.class);
        // Read back in onStartCommand, where it defaults to false when absent.
        intent.putExtra("OPEN_BOARDING_PASSES", openBoardingPass);
        return intent;
    }

    private void showForegroundNotification(BoardingPassGroup passList) {
        BoardingPassItem boardingPass = passList.getFirstPass();
        // Channel setup, the foreground start under id 1337 and the type setting all use the
        // group's first pass.
        notificationHelper.ensureChannelFor(boardingPass);
        startForeground(1337, notificationHelper.buildNotification(boardingPass, false));
        notificationHelper.setTypeFor(boardingPass);
    }

    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Package-removal broadcasts carry a package: data URI, so the filter needs this scheme to
        // match them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    private void unregisterPackageReceiver() {
        unregisterReceiver(packageReceiver);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void refreshBubble() {
        if (bubbleWindow != null) {
            bubbleWindow.refreshLayout();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Restores the bubble's position and refreshes the landscape message after a rotation.
        bubbleWindow.restorePosition();
        bubbleWindow.showLandscapeMessage();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent(this).inject(this);
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        timeChangeObserver.observe(this, t -> refreshBubble());
        passChangeObserver.observe(this, t -> refreshBubble());
        subscribeToVersionStatus();
        startTime = org.joda.time.DateTime.now();
        // Cancelled on start; onDestroy schedules it again from the current first pass.
        alarmScheduler.cancelAlarm();
    }

    @Override
    public void onDestroy() {
        if (bubbleWindow != null) {
            // The alarm is scheduled before close, while the window can still report its first
            // pass.
            alarmScheduler.scheduleAlarm(bubbleWindow.getFirstBoardingPassModel());
            bubbleWindow.close();
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        AnalyticsEvents.trackBubbleServiceRunningDuration(startTime);
        unregisterPackageReceiver();
        homeKeyWatcher.unregister();
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Because of START_REDELIVER_INTENT below, a restarted service gets the last intent again,
        // so this flag survives a restart.
        boolean launchBoardingPass = intent.getBooleanExtra("OPEN_BOARDING_PASSES", false);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Each start command closes the previous window and watcher, builds new ones and registers
        // the receiver again.
        if (bubbleWindow != null) {
            bubbleWindow.close();
            homeKeyWatcher.unregister();
        }
        bubbleWindow = new BubbleController(getApplicationContext(), windowManager, launchBoardingPass);
        homeKeyWatcher = new HomeKeyWatcher(this, bubbleWindow);
        registerPackageReceiver();
        return START_REDELIVER_INTENT;
    }

    private void subscribeToVersionStatus() {
        disposables.add(presenter
                .observeVersionStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(versions -> {
                    // Compatible groups refresh the foreground notification. Other statuses are
                    // stored on the bubble window, which is redrawn only if it is expanded.
                    if (ModelVersionCompatibility.VERSIONS_COMPATIBLE.equals(versions.getCompatibility())) {
                        showForegroundNotification(versions);
                    } else {
                        bubbleWindow.setBoardingPass(versions.getCompatibility());
                        if (bubbleWindow.isExpanded()) {
                            bubbleWindow.refreshBoardingPass();
                        }
                    }
                }, error -> timber.log.Timber.e(error, "FloatingBubbleService exception")));
    }
}
