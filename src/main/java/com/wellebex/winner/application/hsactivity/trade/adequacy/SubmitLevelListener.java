/*
 * Confirm handler for the manual level picker. When a row was chosen, it shows progress and sends
 * the mapped level code, and the reply reaches the 240 branch of AdequacyResponseRunnable.
 * Otherwise it only shows a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;
import android.widget.Toast;

import com.wellebex.trade.request4.MovePageKeyListener;
import com.wellebex.winner.net.TradeRequests;

final class SubmitLevelListener implements DialogInterface.OnClickListener {
    final STAdequacyQuestionnaire activity;

    SubmitLevelListener(STAdequacyQuestionnaire sTAdequacyQuestionnaire) {
        this.activity = sTAdequacyQuestionnaire;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1, the initial value, means no row was tapped.
        if (this.activity.selectLevelNum >= 0) {
            this.activity.showProgressDialog();
            MovePageKeyListener levelRequest = new MovePageKeyListener();
            levelRequest.setCorpRiskLevel(STAdequacyQuestionnaire.level[this.activity.selectLevelNum]);
            TradeRequests.sendRequestWithFlag(levelRequest, this.activity.responseHandler, false);
            return;
        }
        Toast.makeText(this.activity, "未选择等级", Toast.LENGTH_SHORT).show();
    }
}
