package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;

/**
 * Closes the "未签署协议" notice; no entrust is sent until the agreement is signed.
 */
final class BuyUnsignedListener implements DialogInterface.OnClickListener {
    final SZBjhgBuyBusiness business;

    BuyUnsignedListener(SZBjhgBuyBusiness business) {
        this.business = business;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
