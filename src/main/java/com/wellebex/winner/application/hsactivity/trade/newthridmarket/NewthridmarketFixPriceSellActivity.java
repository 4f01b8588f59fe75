/*
 * Fixed-price sell screen built on SellEntrustActivity with product type "b". Before the base
 * setup, onWellebexCreate sets the layout, the label and the codes 332 and 393. After it, the sell
 * flag becomes "2" and the reset button is wired. Choosing a stock calls onInputPrice with null,
 * price edits are ignored, and onReset hands a sell order to the base confirmEntrust.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.widget.Button;

import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;

public class NewthridmarketFixPriceSellActivity extends SellEntrustActivity {
	
	/**
	 * Static, so every instance shares one value. It supplies both the view's product type and the
	 * order's entrust prop.
	 */
	public static String sellMarketType = "b";
	private Button resetButton;
	
	@Override
	protected final void setStock(SecurityQuote security) {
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
		EntrustOrderRequest order = new EntrustOrderRequest(event.getMessageBody());
		return order.getEntrustNo();
	}
	
	@Override
	protected final void onRefreshHook() {
		TradeRequests.sendFundQueryFlagged("", "", responseCallback, true);
	}
	
	@Override
	protected final void onPriceChanged(String price) {
		// 价格变动时不做处理
	}
	
	@Override
	protected final void onReset() {
		// Builds the order only when the price and trading are enabled. It carries direction "2",
		// market flag "1" and the shared sellMarketType.
		if(priceEnabled && isTradeEnabled()) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("2"); //买卖方向：卖出
			request.setEntrustProp(sellMarketType);
			request.setStockAccount(entrustView.getStockAccount());
			request.setMarketFlag("1");

			confirmEntrust(request);
		}
	}
	

	@Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_special_prop_entrust_activity);
        directionLabel = "定价卖出";
        this.submitCode = 332;
        refreshCode = 393;
		super.onWellebexCreate(savedInstanceState);
        // Set after the base setup, unlike submitCode and refreshCode, which are set before it.
        setBuySellFlag("2");
        TradeSpecialPropEntrustView myEntrustView =
            (TradeSpecialPropEntrustView)entrustView;
        myEntrustView.setProductTypeCode(sellMarketType);
        positionListView.setItemClickListener(null);
        fivePriceView.reset();
        resetButton = (Button)findViewById(R.id.reset);
        resetButton.setOnClickListener(new FixPriceSellClickListener(this));
	}

}
