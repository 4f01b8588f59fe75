/*
 * Dialog button handler that ends trading by calling the activity's exitTrade, whatever button
 * index it receives; unlike the logout listener, it shows no toast.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class TradeActivityRetryDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final TradeAbstractActivity activity;

    TradeActivityRetryDialogListener(TradeAbstractActivity tradeabstractactivity)
    {
        activity = tradeabstractactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.exitTrade();
    }
}
