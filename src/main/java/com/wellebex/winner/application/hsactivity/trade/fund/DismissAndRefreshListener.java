/*
 * Dialog listener that closes the dialog first and then calls refresh on the account-opening
 * activity, for any button it is attached to.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class DismissAndRefreshListener implements DialogInterface.OnClickListener {
    final FundEtcContractAccountOpenActivity activity;

    DismissAndRefreshListener(FundEtcContractAccountOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.refresh();
    }
}
