/*
 * Handles a tap on a withdraw button in the entrust list. It reads the row index from the button's
 * tag and points the activity's shared response at that row. It then shows a confirmation dialog
 * built from that row's entrust number.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.view.View;

/**
 * 点击委托列表的撤单按钮，弹出撤单对话框，如果用户确定，则发起网络请求
 */
final class WithdrawClickListener implements View.OnClickListener {
    
    WithdrawClickListener(HKWithdrawActivity activity) {
        this.activity = activity;
    }
    
    final HKWithdrawActivity activity;

    @Override
    public final void onClick(View v) {
        // The tag must hold an Integer row index, and any other tag type fails the cast. The index
        // is kept on the activity so later steps know which row is being withdrawn.
        activity.withdrawIndex = (Integer) v.getTag();
        activity.response.setIndex(activity.withdrawIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        String entrustNo = activity.response.getString("entrust_no");
        // A missing or blank entrust number is left out of the message rather than shown empty.
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            builder.setMessage("是否撤单? 委托号：" + entrustNo);
        } else {
            builder.setMessage("是否撤单?");
        }
        // Both buttons get the listener the activity returns from
        // getPositiveButtonOnClickListener.
        builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
        builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
        
        builder.show();
    }
}
