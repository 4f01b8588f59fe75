/*
 * Specializes EntrustSellHelper for LendSellEntrustActivity. When the helper reports no data, it
 * closes the progress dialog, refreshes the activity and re-enables the OK button so another
 * entrust can be submitted.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustSellHelper;

final class LendSellEntrustTask extends EntrustSellHelper {

    final LendSellEntrustActivity activity;

    LendSellEntrustTask(LendSellEntrustActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onNoData() {
        activity.dismissProgressDialog();
        activity.refresh();
        activity.setOkEnabled(true);
    }

}
