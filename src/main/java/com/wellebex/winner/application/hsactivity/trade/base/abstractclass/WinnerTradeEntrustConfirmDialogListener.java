/*
 * Dialog button handler that calls the entrust page's onSubmit; the button index is not checked,
 * so any button it is set on submits.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class WinnerTradeEntrustConfirmDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final WinnerTradeEntrustPage page;

    WinnerTradeEntrustConfirmDialogListener(WinnerTradeEntrustPage winnertradeentrustpage)
    {
        page = winnertradeentrustpage;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        page.onSubmit();
    }
}
