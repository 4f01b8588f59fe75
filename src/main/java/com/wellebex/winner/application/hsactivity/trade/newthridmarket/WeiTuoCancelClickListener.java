/*
 * Opens a yes/no dialog for cancelling one order row. The clicked view's tag must be an Integer
 * row index. It is stored as pendingPosition and applied to the response before the dialog
 * appears, so the dialog's buttons read the values of that row.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.app.AlertDialog;
import android.view.View;

final class WeiTuoCancelClickListener implements View.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;

    WeiTuoCancelClickListener(NewthridmarketWeiTuoCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.pendingPosition = (Integer) v.getTag();
        this.activity.response.setIndex(this.activity.pendingPosition);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
        dialog.setTitle("提示");
        dialog.setMessage("是否进行撤单？");
        dialog.setPositiveButton("确定", this.activity.getPositiveButtonOnClickListener());
        dialog.setNegativeButton("取消", this.activity.getPositiveButtonOnClickListener());
        dialog.show();
    }
}
