/*
 * Sell-side entrust screen built on SellEntrustActivity and a TradeMarketEntrustView. onReset
 * turns the view's fields into a DebitRequest with entrust type "7" and buy/sell flag "2", and
 * passes it to confirmEntrust. When the price changes, an EntrustPriceRequest asks for the enable
 * amount, and handleOtherMessage writes the function 703 reply into the view. onRefreshHook sends
 * a ShortSellStockQuery, and getEntrustNo reads the entrust number from a reply parsed as a
 * DebitRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.DebitRequest;
import com.wellebex.trade.message.EntrustPriceRequest;
import com.wellebex.trade.message2.query.ShortSellStockQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

public class SpecialMarginRQMCActivity extends SellEntrustActivity {

    /**
     * Refers to the same object as entrustView, cast once in onWellebexCreate. It is null until
     * then.
     */
    TradeMarketEntrustView shortSellView;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The layout must supply a TradeMarketEntrustView. entrustView is cast only after
		// super.onWellebexCreate has run.
		setContentView(R.layout.trade_stock_marketbuy_activity);
		super.onWellebexCreate(bundle);
		setBuySellFlag("2");
		// refreshCode, priceEnabled and submitCode are assigned only after super.onWellebexCreate
		// has returned, so the superclass's create step sees their earlier values.
		refreshCode = 9019;
		priceEnabled = true;
		shortSellView = (TradeMarketEntrustView) entrustView;
		shortSellView.enableShowAll();
		shortSellView.disableAutoFill();
		shortSellView.showMessage(0);
		submitCode = 704;
		// The property spinner offers exactly one choice, the limit-order text. It uses
		// trade_mktbuy_item for the closed spinner and the platform's dropdown item layout for the
		// open list.
		ArrayList<CharSequence> list = new ArrayList<CharSequence>();
		list.add(TradeStrings.limitOrderText);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
				R.layout.trade_mktbuy_item, list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		shortSellView.setEntrustPropAdapter(adapter);
	}

	@Override
	protected final void onRefreshHook() {
		TradeRequests.sendRequestWithFlag(new ShortSellStockQuery(), responseCallback, true);
	}
	
	@Override
	protected final void onReset() {
		// When trading is disabled, no request is built and nothing is confirmed.
		if (isTradeEnabled()) {
			DebitRequest request = new DebitRequest();
			request.setStockAccount(entrustView.getStockAccount());
			request.setStockCode(entrustView.getStockCode());
			request.setExchangeType(entrustView.getExchangeType());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustType("7");
			request.setEntrustBs("2");
			// The typed price is sent only when the view's code type equals the limit-order text.
			// In every other case the string "1" is sent as the price.
			String entrustPrice = TradeStrings.limitOrderText
					.equals(((TradeMarketEntrustView) entrustView).getCodeType()) ? entrustView
					.getPrice() : "1";
			request.setEntrustPrice(entrustPrice);
			request.setEntrustProp(entrustView.getEntrustProp());
			request.setDebitSource("1");
			confirmEntrust(request);
		}
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		if (703 == event.getFunctionId()) {
			EntrustPriceRequest entrustPriceReq = new EntrustPriceRequest(
					event.getMessageBody());
			// A reply with no records sets the enable amount to "0". Otherwise the first record's
			// enable amount is shown. Returning true marks 703 as consumed, and any other function
			// id returns false.
			if (entrustPriceReq.getRecordCount() <= 0) {
				entrustView.setEnableAmount("0");
			} else {
				entrustPriceReq.setIndex(0);
				entrustView.setEnableAmount(entrustPriceReq.getEnableAmount());
			}
			return true;
		}
		return false;
	}


	@Override
	protected final String getEntrustNo(ResponseEvent event) {
		DebitRequest request = new DebitRequest(event.getMessageBody());
		return request.getEntrustNo();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "融券卖出";
	}
	
	@Override
	protected final void onPriceChanged(String price) {
		// An empty price clears the enable amount and sends no request.
		if (StringUtils.isEmpty(price))
			entrustView.setEnableAmount("");
		else {
			EntrustPriceRequest request = new EntrustPriceRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustProp(entrustView.getEntrustProp());
			request.setStockAccount(entrustView.getStockAccount());
			// The price is read again from the view instead of the price parameter, and it is set
			// only if it parses as a double. A price such as "abc" leaves the request without a
			// price.
			if (StringUtils.isDoubleNumeric(shortSellView.getPrice())) {
				request.setEntrustPrice(shortSellView.getPrice());
			}
			request.setDebitSource("1");
			TradeRequests.sendRequestWithFlag(request, responseCallback, false);
		}
	}
}
