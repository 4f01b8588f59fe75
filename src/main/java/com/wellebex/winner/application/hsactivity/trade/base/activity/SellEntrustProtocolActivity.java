package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

/**
 * Sell-side entrust protocol screen. It sets the sell button label and the available-quantity
 * field label.
 */
public class SellEntrustProtocolActivity extends EntrustProtocolActivity {

	@Override
	protected void onPriceUpdate(String price) {
		// Sends the request with the given price string and the stock, account, session and
		// entrust-way values currently in the view.
		TradeRequests.sendTransferRequest(false, requestCallback,
				entrustView.getStockCode(), entrustView.getStockAccount(), false,
				entrustView.getExchangeType(), entrustView.getEntrustProp(), price);
	}

	@Override
	protected final void onQuoteInfo(String priceStr, String raiseStr,
			String buyStr, String sellStr, String dealStr) {
		super.onQuoteInfo(priceStr, raiseStr, buyStr,
				sellStr, dealStr);
		// If a price has been entered, the quote does not refill the price.
		String strSuspend = entrustView.getPrice();
		if (!StringUtils.isEmpty(strSuspend)) {
			return;
		}

		float dealVol = 0;
		float buyPrice1 = 0;
		float sellPrice1 = 0;
		float priceFloat = 0;
		// All four strings are parsed before any check. A null or unparsable value throws, so no
		// price is written and the current one stays.
		try {
			priceFloat = Float.parseFloat(priceStr);
			buyPrice1 = Float.parseFloat(buyStr);
			sellPrice1 = Float.parseFloat(sellStr);
			dealVol = Float.parseFloat(dealStr);

			// use the first positive value of price, buy, sell and deal
			if (!StringUtils.isEmpty(priceStr)
					&& priceFloat > 1e-05) {
				entrustView.postSetCode(priceStr);
			} else if (!StringUtils.isEmpty(buyStr)
					&& buyPrice1 > 1e-05) {
				entrustView.postSetCode(buyStr);
			} else if (!StringUtils.isEmpty(sellStr)
					&& sellPrice1 > 1e-05) {
				entrustView.postSetCode(sellStr);
			} else if (!StringUtils.isEmpty(dealStr)
					&& dealVol > 1e-05) {
				entrustView.postSetCode(dealStr);
			} else {
				// When all four are absent, the price is set to a formatted zero.
				entrustView.postSetCode(DecimalUtils.formatAmount(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean handleOtherMessage(ResponseEvent event) {

		int functionId = event.getFunctionId();
		EntrustQueryResult result;
		if (300 == functionId) // 获取委托编号
		{
			result = new EntrustQueryResult(event.getMessageBody());
			String v = result.getErrorNo();
			// The first record's amount is shown only when there are records and the error number is
			// empty or "0". Every other case shows "0".
			if (result.getRecordCount() > 0
					&& (StringUtils.isEmpty(v) || "0".equals(v))) {
				result.setIndex(0);
				v = result.getEnableAmount();

				entrustView.setEnableAmount(v);

			} else {

				entrustView.setEnableAmount("0");

			}

			return true;

		}

		// Other function ids are left for the caller to handle.
		return false;
	}

	@Override
	protected final void onPriceTick(String newValue) {
		super.onPriceTick(newValue);

		String str = entrustView.getPrice();
		float f = 0;
		try {
			f = Float.parseFloat(str);
			// A non-numeric price, or one at or below 1e-05, sends nothing.
			if (1e-05 > f) {
				return;
			}
		} catch (Exception e) {
			return;
		}

		// A request goes out only once the code has the full length: 6 digits, or 5 in option
		// mode.
		int acc = 6;
		if (WinnerApplication.getInstance().getTaskManager().isOptionMode()) {
			acc = 5;
		}

		if (entrustView.getStockCode().length() == acc) {
			// The entered price is passed, not newValue.
			onPriceUpdate(entrustView.getPrice());
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		super.onWellebexCreate(savedInstanceState);

		updateOkButton(1, "卖出");

		entrustDirection = "委托卖出";
		entrustView.setEnableAmountText("可卖");
	}

}
