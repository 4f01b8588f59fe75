/*
 * Row selection works as in signing: the clicked view's Integer tag becomes pendingPosition and
 * positions the response cursor before the unsign dialog opens and reads that row.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

final class UnsignClickListener implements View.OnClickListener {
    final FundEtcContractUnSignActivity activity;

    UnsignClickListener(FundEtcContractUnSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pendingPosition = (Integer) view.getTag();
        activity.response.setIndex(activity.pendingPosition);
        FundEtcContractUnSignActivity.showUnsignDialog(activity);
    }
}
