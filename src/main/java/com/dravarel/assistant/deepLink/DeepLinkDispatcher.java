/*
 * Routes deep links for the floating-bubble and boarding-pass hosts. dispatchUri checks on an IO
 * thread whether the bubble service is running and whether the boarding-pass provider can be
 * reached, then picks one target on the main thread. That target is the main screen, the
 * overlay-permission settings screen, a bubble service start or an open_boarding broadcast,
 * depending on the first-launch flag, overlay permission and those two checks. Every collaborator
 * is a package-private field that must be injected before dispatchUri runs.
 */
package com.dravarel.assistant.deepLink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dravarel.assistant.launch.BoardingPassProvider;
import com.dravarel.assistant.launch.BooleanPair;
import com.dravarel.assistant.launch.FirstLaunchPreferences;
import com.dravarel.assistant.launch.FloatingBubbleChecker;
import com.dravarel.assistant.launch.PermissionRequester;
import com.dravarel.assistant.util.OverlayPermission;
import com.dravarel.assistant.mainScreen.MainActions;
import com.dravarel.assistant.mainScreen.MainActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class DeepLinkDispatcher implements DeepLinkHandler {
    private CompositeDisposable disposables = new CompositeDisposable();

    Context context;
    PermissionRequester permissionRequester;
    BoardingPassProvider boardingPassProvider;
    FloatingBubbleChecker bubbleService;
    FirstLaunchPreferences firstLaunchPreferences;
    MainActions mainScreenNavigator;

    DeepLinkDispatcher() {}

    /**
     * Reached only when the provider was found. A first launch overrides everything else and opens
     * the main screen with both flags false. Without overlay permission, a running service leads
     * to the settings screen, while a stopped one opens the main screen asking for permission.
     */
    private void dispatchWithPermission(boolean isServiceRunning, boolean isBoardingPass) {
        if (firstLaunchPreferences.isFirstLaunch()) {
            startMainActivity(false, false);
        } else if (!OverlayPermission.hasOverlayPermission(context)) {
            if (isServiceRunning) {
                permissionRequester.requestOverlayPermission(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, context);
            } else {
                startMainActivity(isBoardingPass, true);
            }
        } else {
            startBubbleOrOpenBoarding(isServiceRunning, isBoardingPass);
        }
    }

    private void sendOpenBoardingBroadcast() {
        Intent broadcast = new Intent("open_boarding");
        context.sendBroadcast(broadcast);
    }

    /**
     * Overlay permission is held here. A stopped service is started and carries the boarding flag.
     * A running service only gets the open_boarding broadcast for boarding-pass links, so a
     * floating-bubble link to a running service does nothing.
     */
    private void startBubbleOrOpenBoarding(boolean isServiceRunning, boolean isBoardingPass) {
        if (!isServiceRunning) {
            mainScreenNavigator.startBubbleService(isBoardingPass);
        } else if (isBoardingPass) {
            sendOpenBoardingBroadcast();
        }
    }

    private void startMainActivity(boolean isBoardingPass, boolean withPermissionRequest) {
        context.startActivity(MainActivity.createIntent(context, isBoardingPass, withPermissionRequest));
    }

    public void dispatchUri(Uri deepLinkUri) {
        // Only the boarding-pass host sets this flag; floating-bubble links follow the same
        // routing with it false.
        boolean isBoardingPass = "boarding-pass".equals(deepLinkUri.getHost());
        // Both checks run off the main thread and go into the pair with service state first and
        // provider state second. An error is only logged, so a failed check opens nothing.
        disposables.add(io.reactivex.Single.fromCallable((Callable<BooleanPair>) () -> new BooleanPair(this.bubbleService.isServiceRunning(), this.boardingPassProvider.isProviderInstalled()))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(values -> {
                    if (values.getSecond()) {
                        dispatchWithPermission(values.getFirst(), isBoardingPass);
                    } else {
                        startMainActivity(isBoardingPass, false);
                    }
                }, throwable -> timber.log.Timber.e(throwable, "OpenDeepLink - dispatch IsBubbleServiceRunning IsAirlineAppInstalled")));
    }

    public boolean isSupportedHost(String host) {
        return "floating-bubble".equals(host) ||
                "boarding-pass".equals(host);
    }
}
