/*
 * Takes the clicked row's Integer tag as pendingPosition and moves the response cursor to that
 * row. It then opens the contract dialog, which reads the selected record.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

final class ContractSignClickListener implements View.OnClickListener {
    final FundEtcContractSignActivity activity;

    ContractSignClickListener(FundEtcContractSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pendingPosition = (Integer) view.getTag();
        activity.response.setIndex(activity.pendingPosition);
        FundEtcContractSignActivity.showContractDialog(activity);
    }
}
