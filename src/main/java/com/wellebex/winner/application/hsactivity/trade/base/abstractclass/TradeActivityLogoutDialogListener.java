/*
 * Dialog button handler that shows a fixed toast text and then leaves trading through the
 * activity's exitTrade.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

import com.wellebex.winner.util.StringUtils;

final class TradeActivityLogoutDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final TradeAbstractActivity activity;

    TradeActivityLogoutDialogListener(TradeAbstractActivity tradeabstractactivity)
    {
        activity = tradeabstractactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // It runs the same way for whichever button it is attached to, because the index i is not
        // read.
        StringUtils.showToast("\u6CE8\u9500\u6210\u529F");
        activity.exitTrade();
    }
}
