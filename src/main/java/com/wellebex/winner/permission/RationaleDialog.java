/*
 * Builds and shows the alert used after a denial, with the passed notice as its message. Both
 * buttons share one SettingsClickListener, which picks a callback by button, and cancelling the
 * dialog runs neither callback.
 */
package com.wellebex.winner.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class RationaleDialog {

    public static AlertDialog showRationaleDialog(Activity activity, String alertTitle, DialogInterface.OnClickListener cancelCallback, DialogInterface.OnClickListener settingsCallback) {
        SettingsClickListener onClickListener = new SettingsClickListener(cancelCallback, activity, settingsCallback);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("信息提示").setMessage(alertTitle);
        builder.setCancelable(true);
        builder.setPositiveButton("去设置", onClickListener);
        builder.setNegativeButton("忽略", onClickListener);
        return builder.show();
    }

}
