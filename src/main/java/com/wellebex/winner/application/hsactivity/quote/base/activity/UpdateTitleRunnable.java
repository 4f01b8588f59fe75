/*
 * Refreshes the stock page title on the UI thread. With more than one stock in the application's
 * menu-data list and a current stock, it shows both arrows plus the formatted name and the code.
 * With zero or one stock the arrows are hidden but the name and code are still shown, and with no
 * current stock nothing changes.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

final class UpdateTitleRunnable implements Runnable {
	final AbstractStockActivity activity;

	UpdateTitleRunnable(AbstractStockActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		List<SecurityQuote> stocks = WinnerApplication.getInstance().getMenuData().items;
		if (stocks != null && stocks.size() > 1 && activity.currentStock != null) {
			activity.leftButton.setVisibility(View.VISIBLE);
			activity.rightButton.setVisibility(View.VISIBLE);
			activity.titleChild.setVisibility(View.VISIBLE);
			activity.titleTv.setText(StringUtils.formatName(activity.currentStock.getSecurityName()));
			activity.titleChild.setText(activity.currentStock.getCode());
		} else {
			if (activity.currentStock != null) {
				activity.leftButton.setVisibility(View.GONE);
				activity.rightButton.setVisibility(View.GONE);
				activity.titleChild.setVisibility(View.VISIBLE);
				activity.titleTv.setText(StringUtils.formatName(activity.currentStock.getSecurityName()));
				activity.titleChild.setText(activity.currentStock.getCode());
			}
		}
	}
}
