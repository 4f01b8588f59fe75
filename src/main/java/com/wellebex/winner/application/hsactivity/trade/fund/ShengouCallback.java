/*
 * When a choice check is needed, submits a risk evaluation with "20" for the typed fund code and
 * the fund company; otherwise sends the subscribe request at once with an empty flag.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class ShengouCallback implements FundActionCallback {
    final FundShengouActivity activity;

    ShengouCallback(FundShengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void proceed() {
        if (this.activity.shouldShowChoice()) {
            this.activity.choiceHelper.submitRiskEvaluation(
                    this.activity.fundCodeEdit.getText().toString(),
                    this.activity.fundCompany, "20");
            return;
        }
        this.activity.sendSubscribeRequest("");
    }
}
