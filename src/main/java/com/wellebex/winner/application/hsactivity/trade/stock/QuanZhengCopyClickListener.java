/*
 * When clicked, copies the available amount shown in amountEnableView into the amount field. The
 * field is left unchanged if nothing is shown yet.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.TextUtils;
import android.view.View;

/**
 * QuanZhengActivity 的点击监听器 - 将结果文本填入输入框
 */
final class QuanZhengCopyClickListener implements View.OnClickListener {
    final QuanZhengActivity activity;

    QuanZhengCopyClickListener(QuanZhengActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!TextUtils.isEmpty(activity.amountEnableView.getText())) {
            activity.amountEdit.setText(activity.amountEnableView.getText());
        }
    }
}
