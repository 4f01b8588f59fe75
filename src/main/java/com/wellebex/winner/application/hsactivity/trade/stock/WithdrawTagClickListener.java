/*
 * Handles a tap on a row's cancel control. The view's Integer tag becomes pendingMode and moves
 * activity.response to that row. A confirmation dialog then shows the entrust number when the row
 * has one, and its left button leads to submitWithdraw.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

import com.wellebex.winner.application.widget.TradeDialog;

final class WithdrawTagClickListener implements View.OnClickListener {
    final STWithdrawActivity activity;

    WithdrawTagClickListener(STWithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.pendingMode = (Integer) v.getTag();
        activity.response.setIndex(activity.pendingMode);

        String tag;
        String entrustNo = activity.response.getString("entrust_no");
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            tag = "是否撤单? " + "委托号：" + entrustNo;
        } else {
            tag = "是否撤单?";
        }

        new TradeDialog(activity).setTitle("提示").setContent(tag)
                .setLeftListener(new WithdrawDialogCallback(this)).show();
    }
}
