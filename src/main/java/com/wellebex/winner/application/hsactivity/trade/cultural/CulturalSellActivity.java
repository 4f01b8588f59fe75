/*
 * Places a sell order for a cultural bulk-goods product and keeps the sellable amount on screen
 * current. Entering a price (onInputPrice) and refreshing (onRefreshHook) both send a
 * stock-account query with exchange type "O1". handleOtherMessage reads any 13008 reply and writes
 * the enable amount into entrustView. onReset builds the entrust order for confirmEntrust, and
 * onEntrustResult turns the reply into a popup, resetting the form on success.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.os.Bundle;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.a.c.a.a.i.stocktrade.EntrustOrderRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockAccountRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class CulturalSellActivity extends SellEntrustActivity {
	@Override
	protected final void onInputPrice(String code) {
		StockAccountRequest stockAccountRequest = new StockAccountRequest();
		stockAccountRequest.setExchangeType("O1");
		stockAccountRequest.setStockCode(entrustView.getStockCode());
		stockAccountRequest.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(stockAccountRequest,
				callback, false);
	}

	@Override
	protected final boolean handleOtherMessage(final ResponseEvent event) {
		switch (event.getFunctionId()) {
		case 13008:
			StockAccountRequest stockAccountReq = new StockAccountRequest(
					event.getMessageBody());
			stockAccountReq.getErrorNo();
			// When several records come back, the last one supplies the amount: with three records
			// the index is set to 2. No records means the amount is shown as "0".
			if (stockAccountReq.getRecordCount() > 0) {
				stockAccountReq.setIndex(stockAccountReq
						.getRecordCount() - 1);
				this.entrustView.setEnableAmount(stockAccountReq.getEnableAmount());
			} else {
				this.entrustView.setEnableAmount("0");
			}

			// Returning true marks the 13008 reply as consumed. Every other function id falls
			// through to false, so the caller can handle it.
			return true;
		default:
			break;
		}
		return false;
	}

	@Override
	protected final void onEntrustResult(ResponseEvent event) {
		this.dismissProgressDialog();
		TradeRequest trade = new TradeRequest(event.getMessageBody());

		String msg = null;
		// Success is an empty or "0" error number. On success the form is reset, and the entrust
		// number is added to the message when present.
		if (StringUtils.isEmpty(trade.getErrorNo())
				|| "0".equals(trade.getErrorNo())) {
			this.resetEntrust(true);
			msg = "委托提交成功！";
			String entrust_no = trade.getString("entrust_no");
			if (!StringUtils.isEmpty(entrust_no)) {
				msg = "委托提交成功！ 委托号：" + entrust_no;
			}
		} else {
			msg = StringUtils.isEmpty(trade.getErrorInfo()) ? "委托失败！"
					: trade.getErrorInfo();
		}
		CulturalSellClickListener listener = new CulturalSellClickListener(
				this);
		StringUtils.showPopup(this, msg);
	}

	@Override
	protected final void onRefreshHook() {
		this.refreshCode = 13008;
		StockAccountRequest request = new StockAccountRequest();
		request.setExchangeType("O1");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
	}

	@Override
	protected final void onReset() {
		if (!isTradeEnabled())
			return;
		this.submitCode = 13003;
		EntrustOrderRequest request = new EntrustOrderRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getAmount());
		request.setEntrustPrice(entrustView.getPrice());
		request.setStockAccount(entrustView.getStockAccount());
		// Same request as the buy screen apart from the entrust property "0S0".
		request.setEntrustProp("0S0");
		confirmEntrust(request);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(savedInstanceState);
		// The buy/sell flag is set only after the base setup has run, so it is not yet in effect
		// during super.onWellebexCreate.
		this.setBuySellFlag("2");
	}

	/**
	 * A field initializer runs at construction, before onWellebexCreate, so callback is already set
	 * when queryEnableAmount sends.
	 */
	protected DataResponseHandler callback = new CulturalSellHandler(
			this);

}
