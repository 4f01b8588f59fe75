/*
 * Dialog button listener for MarginTradeActivity whose onClick body is empty, so pressing its
 * button runs no activity code.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class MarginTradeCancelListener implements
    DialogInterface.OnClickListener {
private final MarginTradeActivity activity;

MarginTradeCancelListener(MarginTradeActivity activity) {
	this.activity = activity;
}

@Override
public final void onClick(DialogInterface dialog, int which) {

}
}
