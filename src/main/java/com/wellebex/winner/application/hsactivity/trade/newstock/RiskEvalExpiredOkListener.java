/*
 * Click handler for the "是" button of the risk-evaluation dialog shown for function 1-21-4-1;
 * whichever dialog or button index fires it, it opens page 1-21-4-27-1 from
 * StockOtherFunctionActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.content.DialogInterface;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class RiskEvalExpiredOkListener
	implements android.content.DialogInterface.OnClickListener
{

	RiskEvalExpiredOkListener(StockOtherFunctionActivity stockotherfunctionactivity)
	{
		activity = stockotherfunctionactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		ActivityNavigator.startPage(activity, "1-21-4-27-1");
	}

	final StockOtherFunctionActivity activity;
}
