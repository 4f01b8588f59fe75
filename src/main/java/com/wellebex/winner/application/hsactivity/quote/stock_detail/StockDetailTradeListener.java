/*
 * Turns a price chosen on the stock detail screen into a trade page. Action 1 and action 2 each
 * pick one of three routes by security id: id 9729, ids whose second-lowest byte gives 7168, and
 * all others through PageNavigator.openOrder. Unsupported categories and non-numeric prices stop
 * before any route, and the two special routes also refuse a logged-in session that is not primary
 * level.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import com.wellebex.winner.application.menu.MenuManager;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.items.PriceSelectListener;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

/**
 * 交易回调
 */
final class StockDetailTradeListener implements PriceSelectListener {

	final StockDetailView detailView;

	StockDetailTradeListener(StockDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onPriceSelected(String priceString, int action) {
		// Rejected with a toast: category 16384 for any id, and category 8192 unless the id is
		// 9729.
		if ((detailView.stockInfo.getSecurityId() != 9729 && detailView.stockInfo.getSecurity().getTypeCategory() == 8192)
				|| (detailView.stockInfo.getSecurity().getTypeCategory() == 16384)) {
			StringUtils.showToast("不支持港股和期货交易");
			return;
		}

		// A price that does not pass isDoubleNumeric returns silently, before the later
		// Double.parseDouble and Double.valueOf calls.
		if (!StringUtils.isDoubleNumeric(priceString)) {
			return;
		}

		if (action == 1) {
			if (detailView.stockInfo.getSecurityId() == 9729) {
				// Only a logged-in non-primary session is blocked; with nobody logged in the page
				// still opens.
				if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()
						&& !WinnerApplication.getInstance().getTradeManager().getCurrentSession().isPrimaryLevel()) {
					StringUtils.showToast("请切换到普通交易账号,再重新操作");
				} else {
					Intent intent = new Intent();
					intent.putExtra("index", 1);
					intent.putExtra("stock_key", detailView.stockInfo);
					// For id 9729, action 1 sends trade_is_buy_key false with int index 1 and
					// action 2 sends true with index 2, the opposite of the boolean openOrder gets
					// for other securities.
					intent.putExtra("trade_is_buy_key", false);
					intent.putExtra("stock_price_key",
							Double.parseDouble(priceString));
					PageNavigator.openPage(detailView.getContext(), "1-21-39",
							intent);
				}
			} else if (7168 == (detailView.stockInfo
					.getSecurityId() & 0xff00)) {
				// The mask keeps bits 8 to 15 of the id: 0x1C05 & 0xff00 is 0x1C00, which is 7168,
				// so that id takes this route, which also needs menu item "1-21-30" to exist.
				if (MenuManager.getInstance().getItem("1-21-30") == null) {
					StringUtils.showToast("本版本暂不支持股转交易");
				} else {
					if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()
							&& !WinnerApplication.getInstance().getTradeManager().getCurrentSession().isPrimaryLevel()) {
						StringUtils.showToast("请切换到普通交易账号,再重新操作");
					} else {
						Intent intent = new Intent();
						// Here index is a String and no price is sent, unlike the int index and
						// stock_price_key of the 9729 route.
						intent.putExtra("index", "1");
						intent.putExtra("stock_key", detailView.stockInfo);
						intent.putExtra("trade_is_buy_key", true);
						PageNavigator.openPage(detailView.getContext(),
								"1-21-30-3", intent);
					}
				}
			} else {
				PageNavigator.openOrder(detailView.getContext(), detailView.stockInfo, true,
						Double.valueOf(priceString));
			}
		} else if (action == 2) {
			// Action 2 mirrors action 1 with the other pages and flags; any action other than 1 or
			// 2 does nothing.
			if (detailView.stockInfo.getSecurityId() == 9729) {
				if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()
						&& !WinnerApplication.getInstance().getTradeManager().getCurrentSession().isPrimaryLevel()) {
					StringUtils.showToast("请切换到普通交易账号,再重新操作");
				} else {
					Intent intent = new Intent();
					intent.putExtra("index", 2);
					intent.putExtra("stock_key", detailView.stockInfo);
					intent.putExtra("trade_is_buy_key", true);
					intent.putExtra("stock_price_key",
							Double.parseDouble(priceString));
					PageNavigator.openPage(detailView.getContext(), "1-21-39",
							intent);
				}
			} else if (7168 == (detailView.stockInfo
					.getSecurityId() & 0xff00)) {
				if (MenuManager.getInstance().getItem("1-21-30") == null) {
					StringUtils.showToast("本版本暂不支持股转交易");
				} else {
					if (WinnerApplication.getInstance().getTradeManager().isLoggedIn()
							&& !WinnerApplication.getInstance().getTradeManager().getCurrentSession().isPrimaryLevel()) {
						StringUtils.showToast("请切换到普通交易账号,再重新操作");
					} else {
						Intent intent = new Intent();
						intent.putExtra("index", "2");
						intent.putExtra("stock_key", detailView.stockInfo);
						intent.putExtra("trade_is_buy_key", false);
						PageNavigator.openPage(detailView.getContext(),
								"1-21-30-4", intent);
					}
				}
			} else {
				PageNavigator.openOrder(detailView.getContext(), detailView.stockInfo,
						false, Double.valueOf(priceString));
			}
		}
	}
}
