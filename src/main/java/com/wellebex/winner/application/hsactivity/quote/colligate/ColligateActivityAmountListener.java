/*
 * Opens the order page for the activity's current stock with the price the user picked, passing
 * true as the order flag. Nothing happens without a current stock. Type categories 8192 and 16384
 * get a toast instead of an order, and a price that is not a number is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceSelectListener;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class ColligateActivityAmountListener implements PriceSelectListener {

	/** 外部类 */
	final ColligateActivity activity;

	ColligateActivityAmountListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPriceSelected(String price, int tab) {
		if (activity.currentStock != null) {
			if (activity.currentStock.getSecurity().getTypeCategory() == 8192
					|| activity.currentStock.getSecurity().getTypeCategory() == 16384) {
				StringUtils.showToast("不支持港股和期货交易");
				return;
			}

			// Double.valueOf is reached only after this check has passed, so it is given numeric
			// text only.
			if (StringUtils.isDoubleNumeric(price)) {
				PageNavigator.openOrder(activity, activity.currentStock, true, Double.valueOf(price));
			}

		}
	}

}
