/*
 * Asks for confirmation before cancelling the order row whose position is held in the clicked
 * view's tag. The index is saved on the activity so that the confirm listener can reselect the
 * same record. The dialog is kept in confirmDialog so that both of its buttons can dismiss it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
    final DanBWCheDanActivity activity;

    CancelOrderClickListener(DanBWCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer row index; any other tag throws.
        this.activity.selectedIndex = ((Integer) view.getTag()).intValue();
        this.activity.response.setIndex(this.activity.selectedIndex);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示");
        String entrustNo = this.activity.response.getString("entrust_no");
        // The order number is added to the prompt only when it is non-blank.
        if (entrustNo != null && entrustNo.trim().length() > 0) {
            builder.setMessage("是否撤单? 委托号：" + entrustNo);
        } else {
            builder.setMessage("是否撤单?");
        }

        builder.setPositiveButton("确定", new CancelOrderConfirmListener(this));
        builder.setNegativeButton("取消", new CancelOrderDismissListener(this));
        this.activity.confirmDialog = builder.show();
    }
}
