/*
 * Click listener that starts the transfer submit only when the clicked view is the submit button;
 * clicks on any other view it is attached to are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class SubmitClickListener implements View.OnClickListener {
    final FundPanHouZhuanHuanActivity activity;

    SubmitClickListener(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.submit_button) {
            this.activity.submitTransfer();
        }
    }
}
