/*
 * Sell screen built on SellEntrustProtocolActivity. onPriceUpdate sends a StockAccountRequest
 * through its own messageHandler. PriceSellHandler passes a return-code-0 reply to
 * handleOtherMessage, which sets the sellable amount on entrustView. onReset builds an
 * EntrustRequest with prop OS0 for showConfirmDialog, and onEntrustResult shows a result dialog
 * whose OK button calls refreshData through PriceSellDialogListener.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.app.AlertDialog;
import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.EntrustRequest;
import com.wellebex.trade.message.request.LoginRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockAccountRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustProtocolActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class PriceSellActivity extends SellEntrustProtocolActivity {

	/**
	 * Created with the instance and bound to it; replies to onPriceUpdate's request arrive here
	 * rather than at requestCallback.
	 */
	protected DataResponseHandler messageHandler = new PriceSellHandler(this);

    @Override
    protected final void onPriceUpdate(final String price) {
        // Queries by the view's stock code and account, with a fixed exchange type of O1 and an
        // entrust_prop of OS0.
        final StockAccountRequest request = new StockAccountRequest();
		request.setExchangeType("O1");
        request.putString("entrust_prop", "OS0");
		request.setStockCode(entrustView.getStockCode());
		request.setStockAccount(entrustView.getStockAccount());
        TradeRequests.sendRequestWithFlag(request, this.messageHandler, false);
    }

	@Override
    protected final boolean handleOtherMessage(final ResponseEvent event) {
		// Only function 13008 is consumed, returning true; any other function id returns false.
		switch (event.getFunctionId()) {
		case 13008: {
			final StockAccountRequest amountResponse = new StockAccountRequest(event.getMessageBody());
			amountResponse.getErrorNo();
			// With no records the sellable amount becomes "0"; with 3 records the index is set to
			// 2.
			if (amountResponse.getRecordCount() <= 0) {
				this.entrustView.setEnableAmount("0");
			}
			else {
				// the last row holds the sellable amount
				amountResponse.setIndex(amountResponse.getRecordCount() - 1);
				this.entrustView.setEnableAmount(amountResponse.getEnableAmount());
			}
			return true;
		}
		default: {
			return false;
		}
		}
	}

	@Override
    protected final void onEntrustResult(final ResponseEvent event) {
		dismissProgressDialog();
		final TradeRequest tradeResponse = new TradeRequest(event.getMessageBody());
		String msg = "";
		if (StringUtils.isEmpty(tradeResponse.getErrorNo()) || "0".equals(tradeResponse.getErrorNo())) {
			clearStock(true);
			msg = "委托提交成功！";
			String entrustNo = tradeResponse.getString("entrust_no");
			if (!StringUtils.isEmpty(entrustNo)) {
				msg = "委托提交成功！ 委托号：" + entrustNo;
			}
		} else {
	        if (StringUtils.isEmpty(tradeResponse.getErrorInfo())) {
	            msg = "委托失败！";
	        } else {
	        	msg = tradeResponse.getErrorInfo();
			}
		}
		new AlertDialog.Builder(this).setMessage(msg).setPositiveButton("确定", new PriceSellDialogListener(this)).show();
	}

	@Override
    protected final String getExtraInfo(final String price) {
		String msg = "";
        if (this.queryResult == null || this.queryResult.getUpLimit() == 0.0f || this.queryResult.getDownLimit() == 0.0f) {
			return "";
		}
		final float priceValue = Float.valueOf(price).floatValue();
		if (priceValue > this.queryResult.getUpLimit()) {
			msg = "委托价格高于涨停价，交易可能不会成功";
		}
		else if (priceValue < this.queryResult.getDownLimit()) {
			msg = "委托价格低于跌停价，交易可能不会成功";
		} 
		return msg;
	}

	@Override
    protected final void refreshData() {
        this.noticeFuncId = 6177;
		final LoginRequest request = new LoginRequest();
		request.setExchangeType("9");
		request.setTransType("HB,HS,OB,OS");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request,
				this.requestCallback, true);
	}

	@Override
    protected final void onReset() {
		if (!isTradeAllowed()) {
			return;
		}
		this.buyFuncId = 13019;
		final EntrustRequest request = new EntrustRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustPrice(entrustView.getPrice());
		request.setEntrustAmount(entrustView.getAmount());
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp("OS0");
		showConfirmDialog(request);
	}

	@Override
    public void onWellebexCreate(final Bundle savedInstanceState) {
		// The layout is set before super.onWellebexCreate; the refresh flag and the labels follow
		// it.
		this.setContentView(R.layout.trade_protocol_buystock_activity);
		super.onWellebexCreate(savedInstanceState);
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
