/*
 * Dialog button listener that logs out of the cached session and then finishes
 * MarginTradeActivity; it does this for whichever button it is attached to, since which is not
 * checked.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

final class MarginTradeExitListener implements
    DialogInterface.OnClickListener {
private final MarginTradeActivity activity;

MarginTradeExitListener(MarginTradeActivity activity) {
	this.activity = activity;
}

@Override
public final void onClick(DialogInterface dialog, int which) {
	WinnerApplication.getInstance().getCacheManager().logout();
    this.activity.finish();
}
}
