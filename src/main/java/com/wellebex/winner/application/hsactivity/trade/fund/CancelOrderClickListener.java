/*
 * Opens the confirm-cancel dialog for one list row. The clicked view's Integer tag is the row
 * index; it is stored in pendingIndex and moves the response cursor, so the confirm listener reads
 * that row.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
    final FundWithdrawActivity activity;

    CancelOrderClickListener(FundWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Unboxing requires the view to carry an Integer tag; a null tag throws here.
        activity.pendingIndex = (Integer) v.getTag();
        activity.response.setIndex(activity.pendingIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");

        String entrustNo = activity.response.getString("entrust_no");
        // The entrust number is added to the question only when it is non-blank.
        if (entrustNo == null || entrustNo.trim().length() <= 0) {
            builder.setMessage("是否撤单?");
        } else {
            builder.setMessage("是否撤单? " + "委托号：" + entrustNo);
        }
        builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
