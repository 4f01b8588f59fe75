/*
 * Handles a tap on a row's cancel control by making that row the current record of the activity's
 * shared response and then asking for confirmation in a dialog. The dialog's buttons come from the
 * activity, so the cancel itself happens in the listener it hands out.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.app.AlertDialog;
import android.view.View;

final class CancelConfirmListener implements View.OnClickListener {
    final LoanWithdrawActivity activity;
    
    CancelConfirmListener(LoanWithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }
    
    @Override
    public final void onClick(View view) {
        // The view's tag must hold an Integer row index. Moving response to that row makes the
        // entrust_no read below, and any later read from response, refer to the tapped row.
        activity.selectedRow = (Integer) view.getTag();
        activity.response.setIndex(activity.selectedRow);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        String entrustNo = activity.response.getString("entrust_no");
        builder.setMessage(entrustNo != null && entrustNo.trim().length() > 0 ? "是否撤单? 委托号：" + entrustNo
                : "是否撤单?");
        builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        builder.show();
    }
}
