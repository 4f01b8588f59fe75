/*
 * Intent buy screen built on BuyEntrustActivity with product type "a". onWellebexCreate sets the
 * layout, runs the base setup, then sets submit code 332 and the view's product type. A typed
 * price sends a buy-direction quantity query. onReset passes an order to the base confirmEntrust,
 * and onRefreshHook asks for positions rather than funds.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.net.TradeRequests;

public class NewthridmarketIntentBuyActivity extends BuyEntrustActivity {
	
	@Override
	protected final void onInputPrice(String price) {
		// An empty price stops the query silently, and a missing shareholder account stops it with
		// a toast.
		if(price == null || price.length() == 0) {
			return;
		}
		String stockAccount = entrustView.getStockAccount();
		if(stockAccount == null || stockAccount.length() <= 0) {
			showToast("股东代码不存在!"); 
			return;
		}
		String prop = entrustView.getEntrustProp();
		EntrustQueryResponse request = new EntrustQueryResponse();
		request.setStockAccount(stockAccount);
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustPrice(price);
		request.setEntrustProp(prop); 
		request.setEntrustBs("1");
		TradeRequests.sendRequestWithFlag(request, responseCallback, false);
	}
	
	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		super.handleOtherMessage(event);
		return false;
	}
	
	@Override
	protected final String getEntrustNo(ResponseEvent event) {
		// Parses the event body as an order reply to read its entrust number.
		EntrustOrderRequest order = new EntrustOrderRequest(event.getMessageBody());
		return order.getEntrustNo();
	}
	
	@Override
	protected final void onRefreshHook() {
		// Refreshing queries positions with a null argument and the flag false.
		TradeRequests.queryPositionRequest(responseCallback, null, false);
	}
	
	
	@Override
	protected final void onReset() {
		// Runs only when the price and trading are enabled. The order carries no market flag.
		if(priceEnabled && isTradeEnabled()) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("1"); //买卖方向：买入
			// "a" must match the product type code given to the entrust view in onWellebexCreate.
			request.setEntrustProp("a");
			request.setStockAccount(entrustView.getStockAccount());
			confirmEntrust(request);
		}
	}

	@Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_special_prop_entrust_activity);
		// submitCode is set after super.onWellebexCreate, so the base setup does not see 332.
		super.onWellebexCreate(savedInstanceState);
        this.submitCode = 332;
        TradeSpecialPropEntrustView myEntrustView =
            (TradeSpecialPropEntrustView)entrustView;
        myEntrustView.setProductTypeCode("a");
	}

}
