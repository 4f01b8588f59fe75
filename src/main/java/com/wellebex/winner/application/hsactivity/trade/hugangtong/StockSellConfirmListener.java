/*
 * On OK, calls HKStockSellActivity.resetEntrustInput, which resets with flag true, then
 * onRefreshHook, which re-queries the shareholder account for exchange type "G".
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class StockSellConfirmListener implements android.content.DialogInterface.OnClickListener {
    final HKStockSellActivity activity;

    StockSellConfirmListener(HKStockSellActivity activity)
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
