/*
 * On OK, asks HKFractionBuyActivity to reset its order input and then run its refresh hook, in
 * that order. It holds no other state.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class FractionBuyConfirmListener implements android.content.DialogInterface.OnClickListener {
    final HKFractionBuyActivity activity;

    FractionBuyConfirmListener(HKFractionBuyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.resetEntrustInput();
        activity.onRefreshHook();
    }
}
