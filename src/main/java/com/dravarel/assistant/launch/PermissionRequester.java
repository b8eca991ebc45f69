/*
 * Opens the settings screen named by the given action for this app's package, with fallbacks when
 * no activity can handle that intent. From an Activity the fallback is an explanatory dialog whose
 * settings button opens the app's settings page. From any other context, the settings page opens
 * directly through AppSettingsNavigator.
 */
package com.dravarel.assistant.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.dravarel.assistant.R;
import com.dravarel.assistant.util.HtmlFormatter;

import timber.log.Timber;

public final class PermissionRequester {
    private final AppSettingsNavigator goToAppSettings;

    public PermissionRequester(AppSettingsNavigator goToAppSettings) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(goToAppSettings, "goToAppSettings");
        this.goToAppSettings = goToAppSettings;
    }

    /**
     * Needs an Activity context to be shown. The message string goes through HtmlFormatter so its
     * markup renders, and cancelling or tapping outside only closes the dialog.
     */
    private final void showManualPermissionDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setTitle(R.string.asking_for_manual_permission_title);
        builder.setMessage(HtmlFormatter.fromHtml(context.getString(R.string.asking_for_manual_permission_message)));
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.action_settings, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                goToAppSettings.openAppSettings(context);
            }
        });
        builder.setIcon(R.drawable.permission_dialog_icon);
        builder.setCancelable(true);
        builder.show();
    }

    public final void requestOverlayPermission(String actionManageOverlayPermission, Context context) {
        // A null action or a null context throws immediately through Kotlin's parameter checks.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(actionManageOverlayPermission, "actionManageOverlayPermission");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        // The package: URI points the settings screen at this app rather than at a list of every
        // app.
        Intent permissionIntent = new Intent(actionManageOverlayPermission, Uri.parse("package:" + context.getPackageName()));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity; without it the start call throws.
        if (!(context instanceof Activity)) {
            permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(permissionIntent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "Ask for permission - exception");
            // A dialog needs an Activity's window; from elsewhere the app's settings page opens
            // instead.
            if (context instanceof Activity) {
                showManualPermissionDialog(context);
            } else {
                goToAppSettings.openAppSettings(context);
            }
        }
    }
}
