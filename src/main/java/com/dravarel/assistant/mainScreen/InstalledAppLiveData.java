/*
 * Publishes the result of AppStatusResolver.resolve() as LiveData. It loads once whenever the data
 * gains an active observer, and again on each package-added broadcast that arrives while it stays
 * active. onActive() registers the receiver and loads; onInactive() unregisters it and drops any
 * pending loads. Each load calls resolve() on the io scheduler and delivers the result with
 * setValue on the main thread; errors are only logged. The repository field is assigned after
 * construction and must be set before the first observer arrives.
 */
package com.dravarel.assistant.mainScreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;

import com.dravarel.assistant.launch.AppInstallStatus;
import com.dravarel.assistant.launch.AppStatusResolver;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class InstalledAppLiveData extends LiveData<AppInstallStatus> {


    @Inject
    AppStatusResolver repository;
    private Context context;
    /**
     * Holds the in-flight loads so onInactive() can drop them; clear() leaves the container usable
     * for the next activation.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private BroadcastReceiver packageAddedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            reloadInstalledApps();
        }
    };

    InstalledAppLiveData(Context context) {
        super();
        this.context = context;
    }

    private void reloadInstalledApps() {
        disposables.add(Single
                .fromCallable(() -> repository.resolve())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::setValue, timber.log.Timber::e));
    }

    @Override
    protected void onActive() {
        super.onActive();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        context.registerReceiver(packageAddedReceiver, filter);
        reloadInstalledApps();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // The receiver is unregistered and pending loads disposed once there are no active
        // observers, so onActive() and onInactive() must stay paired.
        context.unregisterReceiver(packageAddedReceiver);
        disposables.clear();
    }
}
