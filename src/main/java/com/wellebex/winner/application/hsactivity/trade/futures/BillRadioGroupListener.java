/*
 * Holds the BillActivity it was built with and receives radio group check changes; the callback
 * takes no action on them.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.RadioGroup;

final class BillRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final BillActivity billActivity;

    BillRadioGroupListener(BillActivity billActivity) {
        this.billActivity = billActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
