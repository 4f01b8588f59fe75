/*
 * Dispatches the rationale dialog's button clicks after dismissing the dialog. The negative
 * (ignore) button runs cancelListener, and the positive (settings) button opens this app's details
 * page in system settings, then runs settingsListener.
 */
package com.wellebex.winner.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class SettingsClickListener implements DialogInterface.OnClickListener {
    final DialogInterface.OnClickListener cancelListener;
    final Activity activity;
    final DialogInterface.OnClickListener settingsListener;

    SettingsClickListener(DialogInterface.OnClickListener cancelListener, Activity activity, DialogInterface.OnClickListener settingsListener) {
        this.cancelListener = cancelListener;
        this.activity = activity;
        this.settingsListener = settingsListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Either listener may be null, and any other button, such as neutral, only dismisses the
        // dialog.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (this.cancelListener != null) {
                this.cancelListener.onClick(dialog, which);
            }
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            // open this app's system settings page
            Intent intent = new Intent();
            Context context = this.activity;
            // The "package" scheme URI with this app's package name selects its page, and
            // FLAG_ACTIVITY_NEW_TASK opens settings in a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // Settings is started before settingsListener runs, because in the permission
            // activities that listener finishes the calling activity.
            this.activity.startActivityForResult(intent, 10001);
            if (this.settingsListener != null) {
                this.settingsListener.onClick(dialog, which);
            }
        }

    }
}
