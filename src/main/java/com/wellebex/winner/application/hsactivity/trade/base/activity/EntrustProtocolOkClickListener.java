/*
 * Click listener for the protocol entrust screen that calls the activity's onReset only when the
 * clicked view is the trade OK button; clicks on other views are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class EntrustProtocolOkClickListener implements View.OnClickListener {
    final EntrustProtocolActivity activity;

    EntrustProtocolOkClickListener(EntrustProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.trade_ok_btn) {
            this.activity.onReset();
        }
    }
}
