/*
 * Runs the 融资买入 order screen on top of BuyEntrustActivity, using a TradeMarketEntrustView with
 * price input turned off. Typed prices and clearing both go through onInputPrice, which sends an
 * EntrustOrderRequest with credit type "6". Replies with function id 702 are handled in
 * handleOtherMessage, which either toasts an error or writes the enable amount into the view.
 * Confirming builds a DebitRequest in onReset and passes it to confirmEntrust. getEntrustNo later
 * reads the entrust number from the reply as a DebitRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.DebitRequest;
import com.wellebex.trade.message.EntrustOrderRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class MarginRZMRActivity extends BuyEntrustActivity {
	
	/**
	 * Same object as entrustView, cast once in onWellebexCreate; onReset still casts entrustView
	 * itself.
	 */
	TradeMarketEntrustView marketView;
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The layout must be set before super.onWellebexCreate, which binds entrustView from it.
		// The cast below only works if this layout holds a TradeMarketEntrustView.
		setContentView(R.layout.trade_stock_marketbuy_activity);
		super.onWellebexCreate(bundle);
		priceEnabled = false;
		marketView = (TradeMarketEntrustView) entrustView;
		marketView.enableShowAll();
		marketView.loadEntrustProps("1");
		marketView.showMessage(View.VISIBLE);
		submitCode = 704;
	}
	
	@Override
	public final void onClear() {
		// With a null price, a request goes out only when the view has a non-empty entrust prop
		// other than codeZero; otherwise onInputPrice returns at the numeric check.
		onInputPrice(null);
	}

	/**
	 * 查询可买数量
	 * 
	 * @param price
	 *            输入的委托价格
	 */
	@Override
	protected final void onInputPrice(String price) {

		if (stock == null) {
			return;
		}
		String selectAccount = entrustView.getStockAccount();
		if (selectAccount == null || selectAccount.length() <= 0) {
			showToast("股东代码不存在!");
			return;
		}
		// entrustBalance carries the price sent in the request. Example: an empty entrust prop
		// with price "10.5" sends price "10.5" with prop codeZero, and an empty prop with "abc" or
		// null sends nothing. Any other prop sends price "1" with that prop.
		String entrustBalance = "1";
		String marketPrice = entrustView.getEntrustProp();
		if (!StringUtils.isEmpty(marketPrice)
				&& !TradeStrings.codeZero.equals(marketPrice)) {
			entrustBalance = "1";
		} else {
			if (!StringUtils.isEmpty(price) && StringUtils.isDoubleNumeric(price)) {
				entrustBalance = price;
				marketPrice = TradeStrings.codeZero.toString();
			} else {
				return;
			}
		}
		EntrustOrderRequest entrustOrderRequest = new EntrustOrderRequest();
		entrustOrderRequest.setStockAccount(selectAccount);
		entrustOrderRequest.setExchangeType(entrustView.getExchangeType());
		// The stock code is filled from stock.getSecurityName(), not from the view.
		entrustOrderRequest.setStockCode(stock.getSecurityName());
		entrustOrderRequest.setEntrustPrice(entrustBalance);
		entrustOrderRequest.setEntrustProp(marketPrice);
		entrustOrderRequest.setCreditType("6");
		TradeRequests.sendRequestWithFlag(entrustOrderRequest,
				responseCallback, false);
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent responseEvent) {

		if (responseEvent == null) {
			return false;
		}
		// Every 702 reply returns true, error or not, so the superclass never sees it; all other
		// non-null events go to super.
		if (702 == responseEvent.getFunctionId()) {

			EntrustOrderRequest entrustOrderRequest = new EntrustOrderRequest(
					responseEvent.getMessageBody());
			// An empty error number counts as success, as does "0". An error with empty error info
			// is dropped without a toast.
			if (!StringUtils.isEmpty(entrustOrderRequest.getErrorNo())
					&& !"0".equals(entrustOrderRequest.getErrorNo())) {
				if (!StringUtils.isEmpty(entrustOrderRequest.getErrorInfo())) {
					showToast(entrustOrderRequest.getErrorInfo());
				}
			} else {
				entrustView.setEnableAmount(entrustOrderRequest
						.getEnableAmount());
			}
			return true;
		}
		return super.handleOtherMessage(responseEvent);
	}


	@Override
	protected final String getEntrustNo(ResponseEvent responseEvent) {
		DebitRequest request = new DebitRequest(responseEvent.getMessageBody());
		return request.getEntrustNo();
	}
	
	@Override
	protected final void onRefreshHook() {
		TradeRequests.queryPositionRequest(responseCallback, null, true);
	}

	@Override
	protected final void onReset() {
		if (isTradeEnabled()) {
			DebitRequest orderRequest = new DebitRequest();
			orderRequest.setStockAccount(entrustView.getStockAccount());
			orderRequest.setStockCode(entrustView.getStockCode());
			orderRequest.setExchangeType(entrustView.getExchangeType());

			orderRequest.setEntrustAmount(entrustView.getAmount());

			orderRequest.setCreditType("6");
			orderRequest.setEntrustBs("1");

			// Only a code type equal to limitOrderText sends the typed price; any other code type
			// sends "1" together with the view's entrust prop below.
			orderRequest
					.setEntrustPrice(TradeStrings.limitOrderText
							.equals(((TradeMarketEntrustView) entrustView)
									.getCodeType()) ? entrustView.getPrice()
							: "1");

			orderRequest
					.setEntrustProp(((TradeMarketEntrustView) entrustView)
							.getEntrustProp());

			confirmEntrust(orderRequest);
		}
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "融资买入";
	}
}
