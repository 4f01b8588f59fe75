/*
 * Reject-button handler for the risk evaluation dialog. It opens a picker of five level names with
 * none preselected; taps set the selection and the confirm button submits it. The row order must
 * match the level array.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class RiskLevelDialogListener implements DialogInterface.OnClickListener {
    final AdequacyResponseRunnable runnable;

    RiskLevelDialogListener(AdequacyResponseRunnable adequacyResponseRunnable) {
        this.runnable = adequacyResponseRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new AlertDialog.Builder(this.runnable.handler.activity).setTitle("风险等级设置").setSingleChoiceItems(new String[]{"保守型", "稳健型", "积极型", "进取型", "激进型"}, -1, new LevelSelectListener(this.runnable.handler.activity)).setPositiveButton("确定", new SubmitLevelListener(this.runnable.handler.activity)).create().show();
    }
}
