/*
 * Dialog button listener that logs out the cached session through the application singleton and
 * then finishes the futures trade activity, so the screen closes only after logout was called.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

final class LogoutClickListener implements DialogInterface.OnClickListener
{
    final FuturesTradeActivity activity;

    LogoutClickListener(FuturesTradeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton)
    {
        WinnerApplication.getInstance().getCacheManager().logout();
        this.activity.finish();
    }
}
