package com.dravarel.assistant.mainScreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;

import com.dravarel.assistant.launch.AppInstallStatus;
import com.dravarel.assistant.launch.AppStatusResolver;

import e.b.h_2;
import e.b.l.a_2;

import javax.inject.Inject;

public class InstalledAppLiveData extends LiveData<AppInstallStatus> {


    @Inject
    AppStatusResolver repository;
    private Context context;
    private a_2 disposables = new a_2();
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

    /**
     * Resolves install status on a background thread and posts the result to observers on the main
     * thread.
     */
    private void reloadInstalledApps() {
        disposables.c(h_2
                .a(() -> repository.resolve())
                .a(e.b.k.c.a_2.a()).b(e.b.r.b_2.b())
                .a(this::a, j.a.a_2::a));
    }

    @Override
    protected void c() {
        super.c();
        // Listens for newly added packages while observed; the package data scheme is required or
        // no ACTION_PACKAGE_ADDED broadcasts match.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(packageAddedReceiver, filter);
        reloadInstalledApps();
    }

    @Override
    protected void d() {
        super.d();
        // The receiver is unregistered and pending loads disposed once there are no active
        // observers, so c() and d() must stay paired.
        context.unregisterReceiver(packageAddedReceiver);
        disposables.a();
    }
}
