/*
 * Places limit-price buy orders. onReset builds a confirm request for type-three accounts, or an
 * order request for others, from the entry view's exchange, code, amount, price and account. It
 * marks the request as a buy with property 0 and hands it to confirmEntrust. getExtraInfo warns
 * when the entered price lies outside the last quote's limits, and onRefreshHook asks for
 * positions on each refresh.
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
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;

public class StockBuyActivity extends BuyEntrustActivity {

	@Override
	protected final boolean handleOtherMessage(ResponseEvent e) {
		// The superclass handler runs for its effects, but its result is discarded and false is
		// always returned.
		super.handleOtherMessage(e);

		return false;
	}

	@Override
	protected final String getEntrustNo(ResponseEvent e) {
		// The reply is always parsed as an order reply, whatever the account type.
		EntrustOrderRequest response = new EntrustOrderRequest(e.getMessageBody());
		return response.getEntrustNo();
	}

	@Override
	protected final String getExtraInfo(String price) {
		String extraInfo = "";
		// 涨停价判断
		if (lastReply != null && lastReply.getUpLimit() != 0.0f && lastReply.getDownLimit() != 0.0f) {
			Float priceF = Float.valueOf(price);
			if (priceF > lastReply.getUpLimit()) {
				extraInfo = "委托价格高于涨停价，交易可能不会成功";
			}
			else if (priceF < lastReply.getDownLimit()) {
				extraInfo = "委托价格低于跌停价，交易可能不会成功";
			}
		}

		return extraInfo;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "委托买入";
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
			// Confirm flag 1 is added only when function 1-27 is enabled and the stock's plate is
			// Z or S.
			if(WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-27") && (("Z").equals(stockPlate)||("S").equals(stockPlate))) {
				predict_flag = 1;
			}

			if(AccountUtils.isTypeThree()) {
				EntrustConfirmRequest req = new EntrustConfirmRequest();
				req.setExchangeType(entrustView.getExchangeType());
				// client_type填什么 需要确认
				req.setStockCode(entrustView.getStockCode());
				req.setEntrustAmount(entrustView.getAmount());
				req.setEntrustPrice(entrustView.getPrice());
				req.setEntrustBs("1");
				req.setEntrustProp("0");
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
				orderRequest.setEntrustPrice(entrustView.getPrice());
				orderRequest.setEntrustBs("1");
				orderRequest.setEntrustProp("0");
				orderRequest.setStockAccount(entrustView.getStockAccount());
				if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-4-27")) {
					// With function 1-21-4-27, the inherited entrustNo is passed as the risk-match
					// flag. The confirm-request path never sets it.
					orderRequest.setEligRiskmatchFlag(entrustNo);
				}
				if (predict_flag == 1) {
					orderRequest.setConfirmFlag("1");
				}
				request = orderRequest;
			}

			// Nothing is sent when trading is disabled; otherwise the built request goes to
			// confirmEntrust.
			confirmEntrust(request);
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The layout is set before super.onWellebexCreate. Subclasses supply a different layout by
		// overriding setBuyContentView.
		setBuyContentView();
		super.onWellebexCreate(bundle);
		
		//商品交易时替换代码和名称的标签
		if(WinnerApplication.getInstance().getTaskManager().isCommodityEdition() ||
				WinnerApplication.getInstance().getTaskManager().isBulkCommodityVersion()) {
			// Commodity editions relabel the code and name fields, after the superclass setup has
			// run.
			entrustView.setCodeLabel("商品代码");
			entrustView.setNameText("商品名称");
		}
	}

	protected void setBuyContentView() {
		setContentView(R.layout.trade_stock_buystock_activity);
	}
}
