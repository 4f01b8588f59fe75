/*
 * Handles both buttons of the network-unavailable dialog. Positive stops startup work and opens
 * the system wireless settings, and negative just dismisses. For any button id the splash activity
 * then finishes.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class NetworkSettingsListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    NetworkSettingsListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void onClick(DialogInterface dialog, int id) {
        if (id == DialogInterface.BUTTON_POSITIVE) {

            // Cancelling first removes the pending timeout and progress callbacks, so they do not
            // keep firing for an activity that is about to finish.
            activity.cancelStartup();
            Intent i = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            ActivityNavigator.startIntent(activity, i);
        } else if (id == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
