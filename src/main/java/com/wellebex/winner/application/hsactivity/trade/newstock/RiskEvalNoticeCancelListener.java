/*
 * Handles "否" on the risk-evaluation dialog for function 1-21-4-3: rather than going to
 * evaluation, the user continues to that function as a buy. When account data exists, it first
 * writes corp_valid_flag "0" into the current session's attributes. That replaces the "2" that
 * selects the not-yet-evaluated wording.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.AccountUtils;

import java.util.Map;

final class RiskEvalNoticeCancelListener
	implements android.content.DialogInterface.OnClickListener
{

	RiskEvalNoticeCancelListener(StockOtherFunctionActivity stockotherfunctionactivity)
	{
		activity = stockotherfunctionactivity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		 if(AccountUtils.hasAccountData()){
			Map<String, String> map = WinnerApplication.getInstance().getTradeManager().getCurrentSession().getAttributes();
			map.put("corp_valid_flag", "0");
		}
		Intent intent = new Intent();
		intent.putExtra("trade_is_buy_key", true);
		ActivityNavigator.startPageWithIntent(activity, "1-21-4-3", intent);
	}

	final StockOtherFunctionActivity activity;
}
