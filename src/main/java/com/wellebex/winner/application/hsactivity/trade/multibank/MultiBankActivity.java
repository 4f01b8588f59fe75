package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

public class MultiBankActivity extends TradeMainActivity
{
	@Override
	protected final void startTradeActivity(String paramString1,
			String paramString2)
	{
		Intent localIntent = new Intent();
		localIntent.putExtra("title", paramString2);
		// key_bank is true for 1-21-7-2, false for 1-21-7-3 and absent otherwise. Every page
		// receives its menu key as fromActivity.
		if (paramString1.equals("1-21-7-2"))
			localIntent.putExtra("key_bank", true);
		else if (paramString1.equals("1-21-7-3"))
			localIntent.putExtra("key_bank", false);
		else if (paramString1.equals("1-21-7-8"))
			localIntent.putExtra("fromActivity", "1-21-7-8");
		localIntent.putExtra("fromActivity", paramString1);
		ActivityNavigator.startPageWithIntent(this, paramString1, localIntent);
	}
}
