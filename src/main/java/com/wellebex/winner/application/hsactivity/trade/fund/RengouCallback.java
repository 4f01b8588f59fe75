package com.wellebex.winner.application.hsactivity.trade.fund;

final class RengouCallback implements FundActionCallback {
    final FundRengouActivity activity;

    RengouCallback(FundRengouActivity paramFundRengouActivity) {
        this.activity = paramFundRengouActivity;
    }

    @Override
    public final void onAction() {
        // When no choice check is needed, access$600 runs at once with an empty flag instead of
        // waiting for the check.
        if (this.activity.shouldShowChoice()) {
            this.activity.choiceHelper.checkCorpValid(
                    this.activity.fundCodeEdit.getText().toString(),
                    this.activity.fundCompany, "20");
            return;
        }
        FundRengouActivity.access$600(this.activity, "");
    }
}
