/*
 * Buy-side entrust screen built on BuyEntrustActivity and a TradeMarketEntrustView. onReset builds
 * a DebitRequest with entrust type "6" and buy/sell flag "1" and passes it to confirmEntrust.
 * onInputPrice, which onClear also reaches with a null price, sends an EntrustOrderRequest.
 * handleOtherMessage puts the enable amount from the function 702 reply into the view, or toasts
 * its error. onRefreshHook sends a StockCodeRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.DebitRequest;
import com.wellebex.trade.message.EntrustOrderRequest;
import com.wellebex.trade.message.StockCodeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.StringUtils;

public class SpecialMarginRZMRActivity extends BuyEntrustActivity {

	/**
	 * Refers to the same object as entrustView, cast in onWellebexCreate.
	 */
	TradeMarketEntrustView marginBuyView;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_marketbuy_activity);
		super.onWellebexCreate(bundle);
		refreshCode = 715;
		// This screen disables price entry and fills the property list through
		// loadEntrustProps("1") instead of a fixed adapter. refreshCode and submitCode are set
		// after the superclass's create step.
		priceEnabled = false;
		marginBuyView = (TradeMarketEntrustView) entrustView;
		marginBuyView.enableShowAll();
		marginBuyView.loadEntrustProps("1");
		marginBuyView.showMessage(0);
		submitCode = 704;
	}

	@Override
	protected final void onReset() {
		// When trading is disabled, nothing is built or confirmed.
		if (isTradeEnabled()) {
			DebitRequest request = new DebitRequest();
			request.setStockAccount(entrustView.getStockAccount());
			request.setStockCode(entrustView.getStockCode());
			request.setExchangeType(entrustView.getExchangeType());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustType("6");
			request.setEntrustBs("1");
			// The typed price is sent only for the limit-order code type. Every other type sends
			// "1".
			String entrustPrice = TradeStrings.limitOrderText
					.equals(((TradeMarketEntrustView) entrustView).getCodeType()) ? entrustView
					.getPrice() : "1";
			request.setEntrustPrice(entrustPrice);
			request.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProp());
			request.setDebitSource("1");
			confirmEntrust(request);
		}
	}

	@Override
	public final void onClear()
	{
		// With a null price, onInputPrice returns without a request when the property is empty or
		// equals codeZero. A non-zero property still sends a request priced at "1".
		onInputPrice(null);
	}
	
	@Override
	protected final void onInputPrice(String price) {
		// stock is inherited and set elsewhere. While it is null, no amount is requested.
		if (stock == null)
			return;
		String account = entrustView.getStockAccount();
		if (account != null && account.length() > 0) {
			String prop = entrustView.getEntrustProp();
			// A non-empty property other than codeZero is priced with "1". An empty property or
			// codeZero needs a numeric price: "10.5" is sent, and "abc" or an empty string sends
			// nothing.
			if (!StringUtils.isEmpty(prop)
					&& !TradeStrings.codeZero.equals(prop)) {
				// non-limit orders are priced with a placeholder
				price = "1";
			} else {
				if (StringUtils.isEmpty(price)
						|| !StringUtils.isDoubleNumeric(price))
					return;
				// An empty property is replaced with codeZero, so the request always carries a
				// property.
				prop = TradeStrings.codeZero.toString();
			}
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setStockAccount(account);
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(stock.getCode());
			request.setEntrustPrice(price);
			request.setEntrustProp(prop);
			request.setEntrustType("6");
			request.setDebitSource("1");
			TradeRequests.sendRequestWithFlag(request, responseCallback, false);
		} else
			showToast("股东代码不存在!");
	}

	@Override
	protected final void onRefreshHook() {
		TradeRequests.sendRequestWithFlag(new StockCodeRequest(),
				responseCallback, true);
	}

	@Override
	protected final String getEntrustNo(ResponseEvent event) {
		DebitRequest request = new DebitRequest(event.getMessageBody());
		return request.getEntrustNo();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "融资买入";
	}
	
	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		// A null event returns false at once. Replies with a function id other than 702 are passed
		// to the superclass.
		if (event != null) {
			if (702 == event.getFunctionId()) {
				EntrustOrderRequest entrustOrderReq = new EntrustOrderRequest(
						event.getMessageBody());
				// An empty or "0" error_no means success. Other errors toast only when error info
				// is present, and the reply is consumed either way.
				if (StringUtils.isEmpty(entrustOrderReq.getErrorNo())
						|| "0".equals(entrustOrderReq.getErrorNo())) {
					entrustView.setEnableAmount(entrustOrderReq.getEnableAmount());
				} else if (!StringUtils.isEmpty(entrustOrderReq
						.getErrorInfo()))
					showToast(entrustOrderReq.getErrorInfo());
				return true;
			}
		} else {
			return false;
		}
		return super.handleOtherMessage(event);
	}
}
