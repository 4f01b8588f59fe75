/*
 * Market-price sell page built on SellEntrustActivity that hands the sell work to an
 * EntrustSellHelper. Picking a stock loads entrust properties and starts the helper's sell lookup.
 * Quote info sets the helper's target entrust number and resets clear it. Sending initialises the
 * helper through its seat-aware call and registers a refresh callback. Replies with function 300
 * are read as entrust query results, and onReset splits the amount across sells before confirming.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustSellHelper;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.net.TradeRequests;

/**
 * 股票市价卖出界面
 * 
 */
public class StockMarketSellActivity extends SellEntrustActivity {
	/**
	 * Built during field initialisation with this page passed twice, so it exists before
	 * onWellebexCreate or any callback runs.
	 */
	EntrustSellHelper entrustHelper = new StockMarketSellTask(this, this);

	// 供同包的回调类刷新委托界面
	static void refreshEntrustOf(StockMarketSellActivity activity) {
		activity.refreshEntrust();
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_marketbuy_activity);
		// Label and flag changes follow the parent's create, so they override anything it applied.
		super.onWellebexCreate(bundle);
		setBuySellFlag("2");

        updateOkButton(1, "市价卖出");
		entrustView.setEnableAmountLabel("可卖");
		// Price entry is turned off; the price used for lookups comes from setStock instead.
		this.priceEnabled = false;
		if(WinnerApplication.getInstance().getTaskManager().isCommodityMode() || WinnerApplication.getInstance().getTaskManager().isSpotTrade()){
			entrustView.setCodeLabel("商品代码");
			entrustView.setNameText("商品名称");
		}
	}

	@Override
	protected final void setStock(SecurityQuote quote) {
		super.setStock(quote);
		((TradeMarketEntrustView) entrustView).loadEntrustProps(entrustView.getExchangeType());
		// With no price input on this page, the sell lookup starts here with the fixed price text
		// "1" once entrust properties are loaded.
		onInputPrice("1");
	}
	
	@Override
	protected final void onInputPrice(String price) {
		entrustHelper.startSell(responseCallback, (TradeNormalEntrustView) entrustView, entrustView.getStockCode(),
				entrustView.getStockAccount(), entrustView.getExchangeType(), entrustView.getEntrustProp(), price);
	}

	@Override
	protected final void onQuoteInfo(String price, String name, String amount) {
		super.onQuoteInfo(price, name, amount);
		entrustHelper.setTargetEntrustNo(amount);
	}

	@Override
	protected final void resetEntrust(boolean reset) {
		super.resetEntrust(reset);
		entrustHelper.setTargetEntrustNo(null);
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		// Function 300 replies are consumed here and reported as handled; every other id goes to
		// the parent and is reported as not handled.
		if (300 == event.getFunctionId()) {
			checkEntrustResult(new EntrustQueryResult(event.getMessageBody()));
			return true;
		}

		super.handleOtherMessage(event);
		return false;
	}

	@Override
	protected final void sendRequest(DatasetPacket request) {
		showProgressDialog();

		// The entrust property, read from the market entrust view, comes first, followed by the
		// same fields the plain sell page passes to init.
		entrustHelper.initWithSeat(((TradeMarketEntrustView) entrustView).getEntrustProp(), entrustView.getStockCode(), entrustView.getExchangeType(),
								   entrustView.getAmount(), entrustView.getPrice(), entrustView.getStockAccount());
		entrustHelper.setCallback(new StockMarketSellRefreshListener(this));
	}

	@Override
	protected final String getEntrustNo(ResponseEvent event) {
		EntrustOrderRequest request = AccountUtils.isTypeThree() ? new EntrustOrderRequest(event.getMessageBody()) : new EntrustOrderRequest(event.getMessageBody());
		return request.getEntrustNo();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "市价卖出";
	}

	@Override
	protected final void onRefreshHook() {
		TradeRequests.queryPositionRequest(responseCallback, null, AccountUtils.isTypeThree());
	}
	
	@Override
	protected final String getDirectionText() {
		String direction = super.getDirectionText();
		if (entrustHelper.hasMultipleSells())
			direction += "\r\n" + getString(R.string.trade_more_entrust);
		return direction;
	}

	@Override
	protected final void onReset() {
		if (isTradeEnabled()) {
			// Amounts are split before confirmEntrust runs, and nothing happens at all while
			// trading is disabled.
			entrustHelper.allocateSellAmounts(entrustView.getAmount());
			confirmEntrust(null);
		}
	}
}
