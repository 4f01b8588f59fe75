package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * Menu screen for the multi-bank pages; it opens the chosen page with its title and, for two of
 * the pages, a key_bank flag.
 */
public class MultiBankActivity extends TradeMainActivity
{
	@Override
	protected final void startTradeActivity(String pageId,
			String title)
	{
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// key_bank is true for page 1-21-7-2 and false for 1-21-7-3; other pages get no such
		// extra.
		if (pageId.equals("1-21-7-2"))
			intent.putExtra("key_bank", true);
		else if (pageId.equals("1-21-7-3"))
			intent.putExtra("key_bank", false);
		else if (pageId.equals("1-21-7-8"))
			intent.putExtra("fromActivity", "1-21-7-8");
		// putExtra replaces any value under the same key, so fromActivity ends up equal to pageId
		// for every page.
		intent.putExtra("fromActivity", pageId);
		ActivityNavigator.startPageWithIntent(this, pageId, intent);
	}
}
