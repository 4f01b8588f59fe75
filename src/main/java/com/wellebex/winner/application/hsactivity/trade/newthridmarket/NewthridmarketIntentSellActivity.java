/*
 * Intent sell screen built on SellEntrustActivity with product type "a". onWellebexCreate runs the
 * base setup first, then sets sell flag "2", submit code 332 and the view's product type. Choosing
 * a stock calls onInputPrice with null, price edits are ignored, refreshing queries positions, and
 * onReset hands a sell order to the base confirmEntrust.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;

public class NewthridmarketIntentSellActivity extends SellEntrustActivity {
	
	@Override
	protected final void setStock(SecurityQuote security) {
		// After the base has set the stock, calls onInputPrice with a null price.
		super.setStock(security);
		onInputPrice(null);
	}
	
	
	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		super.handleOtherMessage(event);
		return false;
	}
	
	@Override
	protected final String getEntrustNo(ResponseEvent event) {
		EntrustOrderRequest order = new EntrustOrderRequest();
		return order.getEntrustNo();
	}
	
	@Override
	protected final void onRefreshHook() {
		// Queries positions with a null argument and the flag false, as the intent buy screen
		// does.
		TradeRequests.queryPositionRequest(responseCallback, null, false);
	}
	
	@Override
	protected final void onPriceChanged(String price) {
		// 价格变动时不做处理
	}
	
	
	@Override
	protected final void onReset() {
		// Only when the price and trading are enabled. It builds a sell order with direction "2"
		// and prop "a", without a market flag.
		if(priceEnabled && isTradeEnabled()) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("2"); //买卖方向：卖出
			request.setEntrustProp("a");
			request.setStockAccount(entrustView.getStockAccount());
			confirmEntrust(request);
		}
	}
	

	@Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_special_prop_entrust_activity);
		super.onWellebexCreate(savedInstanceState);
        // Like submitCode below, this is set after the base setup has run.
        setBuySellFlag("2"); 
        this.submitCode = 332;
        TradeSpecialPropEntrustView myEntrustView =
            (TradeSpecialPropEntrustView)entrustView;
        myEntrustView.setProductTypeCode("a");
	}

}
