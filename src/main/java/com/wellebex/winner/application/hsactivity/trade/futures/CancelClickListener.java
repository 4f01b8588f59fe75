/*
 * Dialog button listener for the futures trade screen whose onClick is empty, so choosing that
 * button runs no code of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
    final FuturesTradeActivity activity;

    CancelClickListener(FuturesTradeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton)
    {
    }
}
