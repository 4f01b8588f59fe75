package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.app.AlertDialog;
import android.view.View;

final class CancelConfirmListener implements View.OnClickListener {
    final LoanWithdrawActivity activity;
    
    CancelConfirmListener(LoanWithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }
    
    @Override
    public final void onClick(View paramView) {
        // The clicked view's tag must hold an Integer row index, or this cast throws. Moving the
        // response cursor here lets the dialog listener later read this same row.
        activity.entrustNo = (Integer) paramView.getTag();
        activity.response.setIndex(activity.entrustNo);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);
        localBuilder.setTitle("提示");
        String s = activity.response.getString("entrust_no");
        // Without an entrust number, the prompt leaves it out instead of printing "null".
        localBuilder.setMessage(s != null && s.trim().length() > 0 ? "是否撤单? 委托号：" + s
                : "是否撤单?");
        localBuilder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        localBuilder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        localBuilder.show();
    }
}
