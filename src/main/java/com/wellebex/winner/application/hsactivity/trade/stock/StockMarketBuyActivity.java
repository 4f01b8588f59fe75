/*
 * Places market buy orders. Selecting a stock loads the market order types for its exchange and
 * fixes the price input at 1. onReset builds a confirm request for type-three accounts, or an
 * order request otherwise, with price 1 and the order type chosen in the market entry view, then
 * passes it to confirmEntrust. Replies are parsed with the class matching the request family that
 * was sent.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.EntrustConfirmRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

/**
 * 市价买入
 */
public class StockMarketBuyActivity extends BuyEntrustActivity {
	@Override
	protected final void setStock(SecurityQuote stock) {
		// Runs after the superclass has handled the stock. The cast requires entrustView to be a
		// TradeMarketEntrustView, or a ClassCastException is thrown.
		super.setStock(stock);
		((TradeMarketEntrustView) entrustView).loadEntrustProps(entrustView.getExchangeType());
		// Feeds the view the same fixed price of 1 that onReset sends.
		onInputPrice("1");
	}

	@Override
	protected final String getEntrustNo(ResponseEvent e) {
		// Type-three accounts sent an EntrustConfirmRequest, so the reply is parsed with that
		// class; all other accounts use the order class.
		if (AccountUtils.isTypeThree()) {
			EntrustConfirmRequest response = new EntrustConfirmRequest(e.getMessageBody());
			return response.getEntrustNo();
		} else {
			EntrustOrderRequest response = new EntrustOrderRequest(e.getMessageBody());
			return response.getEntrustNo();
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "市价买入";
	}

	@Override
	protected final void onRefreshHook() {
		TradeRequests.queryPositionRequest(responseCallback, null, AccountUtils.isTypeThree());
	}

	@Override
	protected final void onReset() {
		if (isTradeEnabled()) {
			TradeRequest request = null;
			
			//Z、S板块需要带确认标志
			int predict_flag = 0;
			// Plate Z or S with function 1-27 enabled adds confirm flag 1 to whichever request is
			// built.
			if(WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-27") && (("Z").equals(stockPlate)||("S").equals(stockPlate))) {
				predict_flag = 1;
			}
			
			if(AccountUtils.isTypeThree()) {
				EntrustConfirmRequest req = new EntrustConfirmRequest();
				req.setExchangeType(entrustView.getExchangeType());
				// client_type填什么 需要确认
				req.setStockCode(entrustView.getStockCode());
				req.setEntrustAmount(entrustView.getAmount());
				req.setEntrustPrice("1");//市价交易
				req.setEntrustBs("1");
				// The order type comes from the market view's selection, not the fixed 0 used for
				// limit buys.
				req.setEntrustProp(((TradeMarketEntrustView)entrustView).getEntrustProp());
				req.setStockAccount(entrustView.getStockAccount());
				if(predict_flag == 1) {
					req.setConfirmFlag("1");
				}
				request = req;
			} else {
				EntrustOrderRequest orderRequest = new EntrustOrderRequest();
				orderRequest.setExchangeType(entrustView.getExchangeType());
				// client_type填什么 需要确认
				orderRequest.setStockCode(entrustView.getStockCode());
				orderRequest.setEntrustAmount(entrustView.getAmount());
				orderRequest.setEntrustPrice("1");//市价交易
				orderRequest.setEntrustBs("1");
				orderRequest.setEntrustProp(((TradeMarketEntrustView)entrustView).getEntrustProp());
				orderRequest.setStockAccount(entrustView.getStockAccount());
				if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-4-27")) {
					// With function 1-21-4-27, the inherited entrustNo is copied into the
					// risk-match flag, on order requests only.
					orderRequest.setEligRiskmatchFlag(entrustNo);
				}
				if (predict_flag == 1) {
					orderRequest.setConfirmFlag("1");
				}
				request = orderRequest;
			}

			// Nothing is built or sent when trading is disabled.
			confirmEntrust(request);
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_marketbuy_activity);
		super.onWellebexCreate(bundle);
		// Relabels the confirm button and blocks price editing once the superclass setup has run.
		updateOkButton(0, "市价买入");
		priceEnabled = false; // 不允许编辑价格
		
		//商品交易时替换代码和名称的标签
		if(WinnerApplication.getInstance().getTaskManager().isCommodityEdition() ||
				WinnerApplication.getInstance().getTaskManager().isBulkCommodityVersion()) {
			entrustView.setCodeLabel("商品代码");
			entrustView.setNameText("商品名称");
		}

	}
}
