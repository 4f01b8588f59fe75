/*
 * Opens a confirmation dialog for revoking one entrust row. The clicked view's tag holds the row
 * index. It is stored in entrustCount and moves the response cursor, so the confirm listener later
 * reads entrust_no from that same row.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.app.AlertDialog;
import android.view.View;

final class StraitTodayEntrustRevokeClickListener implements View.OnClickListener {
    final StraitTodayEntrustActivity activity;

    StraitTodayEntrustRevokeClickListener(final StraitTodayEntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be an Integer, or this cast throws ClassCastException.
        activity.entrustCount = (Integer) v.getTag();
        activity.response.setIndex(activity.entrustCount);
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("提示");
        String message = "";
        String code = activity.response.getString("entrust_no");
        // The entrust number appears in the message only when it is non-blank.
        if (code != null && code.trim().length() > 0) {
            message = "是否撤单? 委托号：" + code;
        } else {
            message = "是否撤单?";
        }
        alert.setMessage(message);
        alert.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        alert.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        alert.show();
    }
}
