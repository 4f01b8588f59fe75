/*
 * Fixed-price buy screen built on BuyEntrustActivity with product type "b". onWellebexCreate sets
 * the layout, the direction label and the codes 332 and 393 before the base setup, then configures
 * the entrust view and the reset button. A typed price triggers a buy-direction quantity query.
 * onReset gathers the view's fields into an order for the base confirmEntrust, and onRefreshHook
 * asks for funds.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.widget.Button;

import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.net.TradeRequests;

public class NewthridmarketFixPriceBuyActivity extends BuyEntrustActivity {
	
	/**
	 * Used twice: as the product type code handed to the entrust view and as the entrust prop of
	 * the order in onReset.
	 */
	protected String marketType = "b";
	private Button resetButton;

	@Override
	protected final void onInputPrice(String price) {
		// An empty price or a missing shareholder account stops the query, and only the missing
		// account shows a toast.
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
		// Reads the entrust number from the event body parsed as an order reply.
		EntrustOrderRequest order = new EntrustOrderRequest(event.getMessageBody());
		return order.getEntrustNo();
	}
	
	@Override
	protected final void onRefreshHook() {
		// The fund query is sent with two empty arguments and the flag true.
		TradeRequests.sendFundQueryFlagged("", "", responseCallback, true);
	}
	
	
	@Override
	protected final void onReset() {
		// Only when both the price and trading are enabled. Otherwise, nothing is built or
		// confirmed.
		if(priceEnabled && isTradeEnabled()) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("1"); //买卖方向：买入
			request.setEntrustProp(marketType);
			request.setStockAccount(entrustView.getStockAccount());
			// Market flag "1" is set here, as in the fixed-price sell screen. The intent screens
			// leave it unset.
			request.setMarketFlag("1");
			confirmEntrust(request);
		}
	}
	
	@Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout and these fields are set before super.onWellebexCreate, so they are already in
        // place when the base setup runs.
        setContentView(R.layout.trade_special_prop_entrust_activity);
        directionLabel = "定价买入";
        this.submitCode = 332;
        refreshCode = 393;
		super.onWellebexCreate(savedInstanceState);
        // After the base setup, entrustView exists. The cast depends on the layout supplying that
        // view type.
        TradeSpecialPropEntrustView myEntrustView =
            (TradeSpecialPropEntrustView)entrustView;
        myEntrustView.setProductTypeCode(marketType);
        positionListView.setItemClickListener(null);
        fivePriceView.reset();
        resetButton = (Button)findViewById(R.id.reset);
        resetButton.setOnClickListener(new FixPriceBuyClickListener(this));
	}

}
