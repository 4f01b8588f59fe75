/*
 * Sell screen for trades without a protocol number. Each price change queries the sellable amount
 * through entrustCallback, and handleOtherMessage copies it from the function 13008 reply into the
 * form. onReset builds a sell order with property "HS0" for showConfirmDialog, and onEntrustResult
 * reports the outcome in a popup.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.os.Bundle;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.EntrustRequest;
import com.wellebex.trade.message.request.LoginRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockAccountRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustProtocolActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class IntentionSellActivity extends SellEntrustProtocolActivity {
	
	/**
	 * Dedicated handler for the sellable-amount query, separate from the inherited
	 * requestCallback.
	 */
	protected DataResponseHandler entrustCallback = new IntentionSellHandler(this);

	/**
	 * Ignores the price argument. The query uses exchange type "O1", entrust_prop "HSO", and the
	 * form's stock code and account.
	 */
	@Override
	protected final void onPriceUpdate(String price) {
		StockAccountRequest queryStockAvailQueryAmoutRequest = new StockAccountRequest();
		queryStockAvailQueryAmoutRequest.setExchangeType("O1");
		queryStockAvailQueryAmoutRequest.putString("entrust_prop", "HSO");
		queryStockAvailQueryAmoutRequest.setStockCode(entrustView.getStockCode());
		queryStockAvailQueryAmoutRequest.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(queryStockAvailQueryAmoutRequest, entrustCallback, false);
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		// Consumes only function id 13008 and returns false for all others. With no records the
		// sellable amount shows "0"; with records the last one is read, e.g. index 4 of 5.
		if (13008 == event.getFunctionId()) {
			StockAccountRequest stockQueryRequest = new StockAccountRequest(event.getMessageBody());
			stockQueryRequest.getErrorNo();
			if (stockQueryRequest.getRecordCount() <= 0) {
				entrustView.setEnableAmount("0");
			} else {
				stockQueryRequest.setIndex(stockQueryRequest.getRecordCount() - 1);
				entrustView.setEnableAmount(stockQueryRequest.getEnableAmount());
			}
			return true;
		}else {
			return false;
		}
	}

	
	@Override
	protected final void onEntrustResult(ResponseEvent event) {
		
		// Dismissed before parsing so it closes on any outcome.
		dismissProgressDialog();
		
		TradeRequest tradeResponse = new TradeRequest(event.getMessageBody());
		String msg;
		// A present error number other than "0" means failure, shown with the server's text or a
		// default. Otherwise the stock is cleared and the entrust number is appended when present.
		if(!StringUtils.isEmpty(tradeResponse.getErrorNo()) && !"0".equals(tradeResponse.getErrorNo())){
			if(!StringUtils.isEmpty(tradeResponse.getErrorInfo())){
				msg = tradeResponse.getErrorInfo();
			}else{
				msg = "委托失败！";
			}
		}else{
			clearStock(true);
			msg = "委托提交成功！";
			String entrustNo = tradeResponse.getString("entrust_no");
			if(!StringUtils.isEmpty(entrustNo)){
				msg = msg + " 委托号：" + entrustNo;
			}
		}
		
		new IntentionSellDialogListener(this);
		StringUtils.showPopup(this, msg);
	}

	@Override
	protected final String getExtraInfo(String price) {
		String ret = "";
		// No warning unless both limits are non-zero, and a price equal to a limit is not flagged.
		if (queryResult == null || queryResult.getUpLimit() == 0 || queryResult.getDownLimit() == 0)
			return ret;
		float fPrice = Float.valueOf(price);
		if (fPrice > queryResult.getUpLimit()) {
			ret = "委托价格高于涨停价，交易可能不会成功";
		} else if (fPrice < queryResult.getDownLimit()) {
			ret = "委托价格低于跌停价，交易可能不会成功";
		}
		return ret;
	}


	@Override
	protected final void refreshData() {
		noticeFuncId = 6177;
		LoginRequest request = new LoginRequest();
		request.setExchangeType("9");
		// Uses the same combined trans types "HB,HS,OB,OS" as the intention buy screen.
		request.setTransType("HB,HS,OB,OS");
		request.setFundAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request, requestCallback, true);
	}

	@Override
	protected final void onReset() {
		// There is no protocol check, since the protocol row is hidden and the order carries no
		// protocol number.
		if (!isTradeAllowed()) {
			return;
		}
		buyFuncId = 13019;
		EntrustRequest request = new EntrustRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp("HS0");
		showConfirmDialog(request);
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_protocol_buystock_activity);
		super.onWellebexCreate(bundle);
		setRefreshFlag("2");
		entrustView.setCodeLabel("股份代码");
		entrustView.setNameLabel("股份名称");
		entrustView.setPriceLabel("委托价格");
		entrustView.setAmountLabel("委托数量");
		entrustView.setEnableAmountText("可卖数量");
		entrustView.hideProtocolRow();
		entrustView.hideButtonRow();
	}

	

}
