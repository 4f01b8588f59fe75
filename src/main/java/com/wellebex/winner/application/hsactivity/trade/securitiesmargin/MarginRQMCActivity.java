/*
 * Sell-entrust screen that submits a DebitRequest with entrust type "7" and direction "2". Its
 * entrust prop spinner is given a single limit-order item. Each price change sends an
 * EntrustPriceRequest, and the reply with function id 703 sets the enable amount. marketView is
 * entrustView cast once at creation, so onWellebexCreate must run before any price change.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.DebitRequest;
import com.wellebex.trade.message.EntrustPriceRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

/**
 * 融券卖出
 */
public class MarginRQMCActivity extends SellEntrustActivity {

	TradeMarketEntrustView marketView;

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		// Only 703 replies are handled; every other reply returns false without reaching
		// super.handleOtherMessage.
		if (703 == event.getFunctionId()) {
			EntrustPriceRequest request = new EntrustPriceRequest(event.getMessageBody());
			// A count of zero or less shows "0"; otherwise the amount comes from record 0.
			if (request.getRecordCount() <= 0) {
				entrustView.setEnableAmount("0");
			} else {
				request.setIndex(0);
				entrustView.setEnableAmount(request.getEnableAmount());
			}
			return true;
		}
		return false;
	}

	@Override
	protected final String getEntrustNo(ResponseEvent paramResponseEvent) {
		return new DebitRequest(paramResponseEvent.getMessageBody()).getEntrustNo();
	}

	@Override
	protected final void onPriceChanged(String price) {
		// An empty price clears the enable amount and sends no request.
		if (StringUtils.isEmpty(price)) {
			entrustView.setEnableAmount("");
			return;
		}

		EntrustPriceRequest request = new EntrustPriceRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustProp(entrustView.getEntrustProp());
		request.setStockAccount(entrustView.getStockAccount());
		// The price is taken from marketView, not from the argument, and is added only when
		// numeric; otherwise the request goes out without a price.
		if (StringUtils.isDoubleNumeric(marketView.getPrice()))
		{
			request.setEntrustPrice(marketView.getPrice());
		}

		TradeRequests.sendRequestWithFlag(request, responseCallback, false);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "融券卖出";
	}

	@Override
	protected final void onRefreshHook() {
		// The refresh sends the position query through TradeRequests, with null and true as its
		// last arguments.
		TradeRequests.queryPositionRequest(responseCallback, null, true);
	}

	@Override
	protected final void onReset() {
		// When trading is disabled, onReset returns before building a request, so nothing is
		// confirmed.
		if (!isTradeEnabled()) {
			return;
		}

		DebitRequest request = new DebitRequest();
		request.setStockAccount(entrustView.getStockAccount());
		request.setStockCode(entrustView.getStockCode());
		request.setExchangeType(entrustView.getExchangeType());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustType("7");
		request.setEntrustBs("2");
		// If the code type equals limitOrderText, the view's price is sent; for any other code
		// type the string "1" is sent.
		request.setEntrustPrice(TradeStrings.limitOrderText.equals(((TradeMarketEntrustView) entrustView)
				.getCodeType()) ? entrustView.getPrice() : "1");
		request.setEntrustProp(entrustView.getEntrustProp());
		confirmEntrust(request);
	}

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		// The layout is set before super.onWellebexCreate so that the cast to
		// TradeMarketEntrustView finds this view.
		setContentView(R.layout.trade_stock_marketbuy_activity);
		super.onWellebexCreate(paramBundle);
		setBuySellFlag("2");
		priceEnabled = true;
		marketView = (TradeMarketEntrustView) entrustView;
		marketView.disableAutoFill();
		marketView.showMessage(View.VISIBLE);

		submitCode = 704;

		// The adapter list holds only limitOrderText, so the entrust prop spinner offers one
		// choice.
		ArrayList<CharSequence> list = new ArrayList<CharSequence>();
		list.add(TradeStrings.limitOrderText);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
				R.layout.trade_mktbuy_item, list);
		// The dropdown rows use the platform's simple_spinner_dropdown_item layout, while the
		// closed spinner uses trade_mktbuy_item.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		marketView.setEntrustPropAdapter(adapter);
	}
	
}
