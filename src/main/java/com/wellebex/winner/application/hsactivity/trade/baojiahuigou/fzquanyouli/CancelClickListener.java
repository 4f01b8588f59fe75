package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;

/**
 * 取消 of the 泉购通 protocol dialog: closes it and sends nothing.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    final BjhgAgencyEntrustBusiness owner;

    CancelClickListener(BjhgAgencyEntrustBusiness business) {
        owner = business;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
