package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class SubmitClickListener implements View.OnClickListener {
    final FundPanHouZhuanHuanActivity activity;

    SubmitClickListener(FundPanHouZhuanHuanActivity paramFundPanHouZhuanHuanActivity) {
        this.activity = paramFundPanHouZhuanHuanActivity;
    }

    @Override
    public final void onClick(View paramView) {
        // Only the submit button acts, so this listener can sit on other views without sending
        // anything.
        if (paramView.getId() == R.id.submit_button) {
            this.activity.submitTransfer();
        }
    }
}
