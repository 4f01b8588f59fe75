package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class FractionSellConfirmListener implements android.content.DialogInterface.OnClickListener {
    final HKFractionSellActivity activity;

    FractionSellConfirmListener(HKFractionSellActivity hkfractionsellactivity)
    {
        activity = hkfractionsellactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Resets the entry fields before onRefreshHook reloads data for the next order.
        activity.resetEntrustInput();
        activity.onRefreshHook();
    }
}
