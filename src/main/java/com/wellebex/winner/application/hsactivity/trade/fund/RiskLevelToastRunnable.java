/*
 * Shows a short toast on the owner's activity saying the risk level was set; the response callback
 * runs it on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.Toast;

final class RiskLevelToastRunnable implements Runnable {
    final RiskQuestionCallback owner;

    RiskLevelToastRunnable(RiskQuestionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This confirms the 7425 reply.
        Toast.makeText(this.owner.activity, "风险等级设置成功！", Toast.LENGTH_SHORT).show();
    }
}
