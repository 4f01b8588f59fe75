/*
 * Listener for price taps that opens the order page for the bound stock at the tapped price,
 * passing true for type 1 and false for type 2.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceSelectListener;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class PriceClickListener implements PriceSelectListener {
	
	PriceClickListener(StockDetailView view){
		this.view = view;
	}

	@Override
	public void onPriceSelected(String price, int type) {
		// Securities in type category 8192 or 16384 get a toast and never reach the order page.
		if(view.stockInfo.getSecurity().getTypeCategory() == 8192 || view.stockInfo.getSecurity().getTypeCategory() == 16384){
			StringUtils.showToast("不支持港股和期货交易");
			return;
		}
		// A price that is not numeric, or a type other than 1 or 2, is ignored without any
		// message.
		if (StringUtils.isDoubleNumeric(price)) {
			if (type == 1) {
				PageNavigator.openOrder(view.getContext(), view.stockInfo, true, Double.valueOf(price).doubleValue());
			} else if (type == 2) {
				PageNavigator.openOrder(view.getContext(), view.stockInfo, false, Double.valueOf(price).doubleValue());
			}
		}
	}
	
	final StockDetailView view;
}
