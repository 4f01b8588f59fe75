package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class StockSellConfirmListener implements android.content.DialogInterface.OnClickListener {
    final HKStockSellActivity activity;

    StockSellConfirmListener(HKStockSellActivity hkstocksellactivity)
    {
        activity = hkstocksellactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Resets inputs, then onRefreshHook re-queries the "G" shareholder account.
        activity.resetEntrustInput();
        activity.onRefreshHook();
    }
}
