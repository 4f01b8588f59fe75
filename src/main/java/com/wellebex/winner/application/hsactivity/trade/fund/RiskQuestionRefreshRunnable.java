/*
 * Runs on the UI thread after the questions are parsed, so the question views are built there from
 * that parsed data.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class RiskQuestionRefreshRunnable implements Runnable {
    final RiskQuestionCallback owner;

    RiskQuestionRefreshRunnable(RiskQuestionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.buildQuestionViews();
    }
}
