/*
 * Runs the update when the user confirms the data-use dialog, with the same steps as the Wi-Fi
 * path in UpdateClickListener, including clearing latestVersion.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.DialogInterface;

import com.pelsavio.scanner.VirusUpdater;

final class UpdateDialogClickListener implements DialogInterface.OnClickListener{
    final UpdateClickListener clickListener;
    UpdateDialogClickListener(UpdateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VirusUpdater.startUpdate(clickListener.activity,
                clickListener.activity.upgradeListener);
        SafeUpdaterActivity.latestVersion = null;
    }
};
