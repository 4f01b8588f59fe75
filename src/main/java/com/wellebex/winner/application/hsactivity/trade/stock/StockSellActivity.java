/*
 * Regular sell page on SellEntrustActivity that routes its work through a StockSellTask. Price
 * input starts the helper's sell lookup with the view's code, account, exchange and entrust
 * property. Quotes set the helper's target entrust number and resets clear it. Sending shows
 * progress, initialises the helper with the entered order and attaches a refresh listener.
 * getExtraInfo warns when the price falls outside the last reply's limits.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustSellHelper;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.net.TradeRequests;

/**
 * 股票卖出界面
 * 
 * 
 */
public class StockSellActivity extends SellEntrustActivity {
	EntrustSellHelper entrustHelper = new StockSellTask(this, this);

	// 供同包的回调类刷新委托界面
	static void refreshEntrustOf(StockSellActivity activity) {
		activity.refreshEntrust();
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(bundle);
		setBuySellFlag("2");

		if(WinnerApplication.getInstance().getTaskManager().isCommodityMode() || WinnerApplication.getInstance().getTaskManager().isSpotTrade()){
			entrustView.setCodeLabel("商品代码");
			entrustView.setNameText("商品名称");
		}
	}


	@Override
	protected final void onInputPrice(String price) {
		entrustHelper.startSell(responseCallback, (TradeNormalEntrustView) entrustView, entrustView.getStockCode(),
						   entrustView.getStockAccount(), entrustView.getExchangeType(), entrustView.getEntrustProp(), price);
	}

	@Override
	protected final void onQuoteInfo(String price, String name, String amount) {
		super.onQuoteInfo(price, name, amount);
		// The quote's amount text is handed to setTargetEntrustNo as it stands; resetEntrust later
		// clears it with null.
		entrustHelper.setTargetEntrustNo(amount);
	}
	
	@Override
	protected final void resetEntrust(boolean reset) {
		super.resetEntrust(reset);
		entrustHelper.setTargetEntrustNo(null);
	}

	@Override
	protected final void sendRequest(DatasetPacket request) {
		showProgressDialog();

		// Unlike the market page, init takes no entrust property.
		entrustHelper.init(entrustView.getStockCode(), entrustView.getExchangeType(), entrustView.getAmount(), entrustView.getPrice(), entrustView.getStockAccount());
		entrustHelper.setCallback(new StockSellRefreshListener(this));
	}

	@Override
	protected final String getEntrustNo(ResponseEvent event) {
		return new EntrustOrderRequest(event.getMessageBody()).getEntrustNo();
	}

	@Override
	protected final String getExtraInfo(String price) {
		String message = "";
		if (lastReply != null) {
			// A zero in either limit turns the check off, as does a missing lastReply; the result
			// is then the empty string.
			if (lastReply.getUpLimit() != 0.0f && lastReply.getDownLimit() != 0.0f) {
				float fPrice = Float.valueOf(price);

				// Bounds are strict: with an up limit of 11.00 and a down limit of 9.00, price
				// "11.50" warns high, "8.80" warns low, and "11.00" or "10" give no warning.
				if (fPrice > lastReply.getUpLimit()) {
					message = "委托价格高于涨停价，交易可能不会成功";
				} else if (fPrice < lastReply.getDownLimit()) {
					message = "委托价格低于跌停价，交易可能不会成功";
				}
			}
		}

		return message;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "委托卖出";
	}

	@Override
	protected final void onRefreshHook() {
		TradeRequests.queryPositionRequest(responseCallback, null, AccountUtils.isTypeThree());
	}
	
	@Override
	protected final String getDirectionText() {
		String direction = super.getDirectionText();
		// The extra line, separated by CR LF, appears only when the helper reports more than one
		// sell.
		if (entrustHelper.hasMultipleSells())
			direction += "\r\n" + getString(R.string.trade_more_entrust);
		return direction;
	}

	@Override
	protected final void onReset() {
		if (isTradeEnabled()) {
			entrustHelper.allocateSellAmounts(entrustView.getAmount());
			confirmEntrust(null);
		}
	}
}
