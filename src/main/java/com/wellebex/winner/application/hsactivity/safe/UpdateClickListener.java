/*
 * Starts an update from the update button: at once on Wi-Fi, and otherwise only after the user
 * confirms a dialog warning about mobile data use.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.util.StringUtils;
import com.pelsavio.scanner.VirusUpdater;

final class UpdateClickListener implements View.OnClickListener {
    final SafeUpdaterActivity activity;
    UpdateClickListener(SafeUpdaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (StringUtils.isWifiConnected(activity)) {
            VirusUpdater.startUpdate(activity, activity.upgradeListener);
            // Clearing latestVersion makes the next onResume run a fresh check instead of
            // redrawing old data.
            SafeUpdaterActivity.latestVersion = null;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(com.wellebex.stockwinner.hbtjs.R.string.dialog_title_waring_defalut)
            .setMessage("当前网络连接非wifi,升级将带来流量消耗,是否继续?")
            .setPositiveButton(android.R.string.ok, new UpdateDialogClickListener(this))
            .setNegativeButton(android.R.string.cancel, null).show();
            
        }
    }
};
