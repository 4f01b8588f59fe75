package com.wellebex.winner.application.hsactivity.trade.fund;

final class RengouCallback implements FundActionCallback {
    final FundRengouActivity activity;

    RengouCallback(FundRengouActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void proceed() {
        // When no choice check is needed, sendSubscribeRequest runs at once with an empty flag instead of
        // waiting for the check.
        if (this.activity.shouldShowChoice()) {
            this.activity.choiceHelper.submitRiskEvaluation(
                    this.activity.fundCodeEdit.getText().toString(),
                    this.activity.fundCompany, "20");
            return;
        }
        this.activity.sendSubscribeRequest("");
    }
}
