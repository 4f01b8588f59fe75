/*
 * Opens an order page from a price picked in the quote view and chooses the order flag by tab. Tab
 * 1 passes true, tab 2 passes false, and other tabs do nothing. The placeholder "--" returns
 * first, and type categories 8192 and 16384 are refused with a toast.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceSelectListener;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class ColligateOrderPriceListener implements PriceSelectListener {

	/** 外部类的实例 */
	final ColligateActivity activity;

	ColligateOrderPriceListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPriceSelected(String price, int tab) {
		if ("--".equals(price)) {
			return;
		}
		if (activity.currentStock.getSecurity().getTypeCategory() == 8192 || activity.currentStock.getSecurity().getTypeCategory() == 16384) {
			StringUtils.showToast("不支持港股和期货交易");
			return;
		}
		if (tab == 2) {
			PageNavigator.openOrder(activity, activity.currentStock, false, Double.valueOf(price));
		} else if (tab == 1) {
			PageNavigator.openOrder(activity, activity.currentStock, true, Double.valueOf(price));
		}
	}

}
