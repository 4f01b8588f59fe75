/*
 * Carries out the traffic reset confirmed in FlowResetClickListener's dialog. It pauses
 * connections, zeroes the stored history, records the current date as the reset time and shows a
 * confirmation toast.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

final class FlowResetConfirmListener implements DialogInterface.OnClickListener {
    FlowResetConfirmListener(FlowResetClickListener flowresetclicklistener) {
        this.owner = flowresetclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        ConnectionManager.pauseAll();
        // The history is written as the string "0", and FlowQueryClickListener reads it back with
        // getIntValue.
        WinnerApplication.getInstance().getPreferences().putValue("flow_history", "0");
        WinnerApplication.getInstance().getPreferences().putValue("flow_reset_time", StringUtils.getCurrentDateSlash());
        Toast.makeText(owner.activity.getApplicationContext(), "\u6D41\u91CF\u91CD\u7F6E\u6210\u529F", Toast.LENGTH_SHORT).show();
    }

    final FlowResetClickListener owner;
}
