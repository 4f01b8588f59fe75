package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

final class OpenAccountClickListener implements View.OnClickListener {
    final FundOpenAccountActivity activity;

    OpenAccountClickListener(FundOpenAccountActivity paramFundOpenAccountActivity) {
        this.activity = paramFundOpenAccountActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // Forwards every click, whatever the view, so attach it only to views meant to trigger
        // this.
        this.activity.submitOpenAccount();
    }
}
