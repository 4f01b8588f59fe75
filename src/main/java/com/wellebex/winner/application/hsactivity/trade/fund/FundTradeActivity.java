/*
 * Opens the page for a chosen menu entry. For entry 1-21-5-16, config fund_riskevaluation_type "1"
 * opens a native page titled from the quote manager. Any other type opens the configured
 * fund_riskevaluation_url, or shows a toast when that URL is null or blank. Every other entry
 * opens its page with the caller's title.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

public class FundTradeActivity extends TradeMainActivity {

	@Override
	protected final void startTradeActivity(String entryCode, String title) {
		if (entryCode.equals("1-21-5-16")) {
			if (WinnerApplication.getInstance().getConfigManager().getConfig("fund_riskevaluation_type").equals("1")) {
				Intent intent = new Intent();
				intent.putExtra("title", WinnerApplication.getInstance()
						.getQuoteManager().getFunctionValue(entryCode));
				ActivityNavigator.startPageWithIntent(this, entryCode, intent);
			} else {
				String pageUrl = WinnerApplication.getInstance().getConfigManager().getConfig("fund_riskevaluation_url");
				// trim makes a whitespace-only URL count as missing.
				if (pageUrl == null || pageUrl.trim().length() == 0) {
					StringUtils.showToast("链接地址不存在！");
				} else {
					PageNavigator.openUrl(this, pageUrl);
				}
			}
		} else {
			Intent intent = new Intent();
			intent.putExtra("title", title);
			ActivityNavigator.startPageWithIntent(this, entryCode, intent);
		}
	}
}
