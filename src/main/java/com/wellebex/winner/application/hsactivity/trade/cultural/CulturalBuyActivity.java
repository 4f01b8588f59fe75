/*
 * Places a buy order for a cultural bulk-goods product. onReset builds an entrust order from
 * entrustView's fields and hands it to confirmEntrust. onRefreshHook sends a stock-account query
 * under refresh code 13008. onEntrustResult turns the server reply into a popup. It matches
 * CulturalSellActivity apart from the entrust property and the 13008 reply handling that the sell
 * screen adds.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.os.Bundle;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.a.c.a.a.i.stocktrade.EntrustOrderRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockAccountRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 文化大宗买入
 */
public class CulturalBuyActivity extends BuyEntrustActivity {

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		return super.handleOtherMessage(event);
	}

	@Override
	protected final void onEntrustResult(ResponseEvent event) {
		this.dismissProgressDialog();
		TradeRequest trade = new TradeRequest(event.getMessageBody());
		String msg = null;
		// An empty or "0" error number counts as success. The entrust number is appended to the
		// success text only when the reply carries a non-empty one.
		if (StringUtils.isEmpty(trade.getErrorNo())
				|| "0".equals(trade.getErrorNo())) {
			this.resetEntrust(true);
			msg = "委托提交成功！";
			String entrust_no = trade.getString("entrust_no");
			if (!StringUtils.isEmpty(entrust_no)) {
				msg = "委托提交成功！ 委托号：" + entrust_no;
			}
		} else {
			// On failure the server's error text is preferred, and the generic failure message is
			// used only when that text is empty.
			msg = StringUtils.isEmpty(trade.getErrorInfo()) ? "委托失败！"
					: trade.getErrorInfo();
		}
		CulturalBuyClickListener listener = new CulturalBuyClickListener(
				this);
		StringUtils.showPopup(this, msg);
	}

	@Override
	protected final void onRefreshHook() {
		this.refreshCode = 13008;
		StockAccountRequest req = new StockAccountRequest();
		req.setExchangeType("O1");
		req.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(req,
				responseCallback, true);
	}

	@Override
	protected final void onReset() {
		// Returns before building anything when trading is disabled, so submitCode keeps whatever
		// value it had before.
		if (!isTradeEnabled())
			return;
		this.submitCode = 13003;
		EntrustOrderRequest req = new EntrustOrderRequest();
		req.setExchangeType(entrustView.getExchangeType());
		req.setStockCode(entrustView.getStockCode());
		req.setEntrustAmount(entrustView.getAmount());
		req.setEntrustPrice(entrustView.getPrice());
		req.setStockAccount(entrustView.getStockAccount());
		// The entrust property "0B0" is what separates this order from the sell screen's otherwise
		// identical request, which sends "0S0".
		req.setEntrustProp("0B0");
		confirmEntrust(req);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(savedInstanceState);
	}

}
