/*
 * Investor sell-entrust screen that fills in the sellable amount, warns about out-of-range prices
 * and submits sell entrusts. A price update sends a stock-account query through entrustHandler,
 * and its zero-return-code replies come back to handleOtherMessage to set the sellable amount.
 * onReset builds the entrust and shows the confirm dialog. onEntrustResult reports the outcome in
 * a dialog whose button calls refreshData, which sends the login request again.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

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

/**
 * 股票卖出－投资者
 */
public class InvestorsSellEntrustmentActivity extends SellEntrustProtocolActivity {

	@Override
	protected final void onPriceUpdate(String price) {
		// 投资者卖出时，需要根据证券代码和股东账号进行可卖数量的查询
		StockAccountRequest request = new StockAccountRequest();
		// The query uses the code and account that the entrust view holds at the moment the price
		// changes.
		request.setExchangeType("O1");
		request.putString("entrust_prop", "TS0");
		request.setStockCode(entrustView.getStockCode());
		request.setStockAccount(entrustView.getStockAccount());

		TradeRequests.sendRequestWithFlag(request, entrustHandler, false);
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event) {
		// 可卖的情况
		if (13008 == event.getFunctionId()) {
			StockAccountRequest request = new StockAccountRequest(event.getMessageBody());

			request.getErrorNo();

			// With no records the sellable amount shows 0; otherwise the last record's enable
			// amount is used, e.g. three records give index 2.
			if (request.getRecordCount() <= 0) {
				entrustView.setEnableAmount("0");
			} else {
				request.setIndex(request.getRecordCount() - 1);
				entrustView.setEnableAmount(request.getEnableAmount());
			}

			return true;
		}

		return false;
	}

	@Override
	protected final void onEntrustResult(ResponseEvent event) {
		dismissProgressDialog();

		TradeRequest request = new TradeRequest(event.getMessageBody());
		String info = "";

		// An empty or "0" error number counts as success: the stock fields are cleared and the
		// entrust number is appended when present. Otherwise the server's error text, or a generic
		// failure text, is shown.
		if (StringUtils.isEmpty(request.getErrorNo()) || "0".equals(request.getErrorNo())) {
			clearStock(true);
			info = "委托提交成功！";

			String entrustNo = request.getString("entrust_no");

			if (!StringUtils.isEmpty(entrustNo)) {
				info += " 委托号：" + entrustNo;
			}
		} else {
			if (!StringUtils.isEmpty(request.getErrorInfo())) {
				info = request.getErrorInfo();
			} else {
				info = "委托失败！";
			}
		}

		new AlertDialog.Builder(this).setMessage(info).setPositiveButton("确定", new InvestorsSellClickListener(this)).show();
	}

	@Override
	protected final String getExtraInfo(String price) {
		// No warning is given without a query result or when either limit is 0. For example, an up
		// limit of 10.5 and a price of "11" give the above-limit text. Float.valueOf throws on a
		// price that is not a number.
		if (queryResult == null || queryResult.getUpLimit() == 0 || queryResult.getDownLimit() == 0) {
			return "";
		}

		float _price = Float.valueOf(price);

		if (_price > queryResult.getUpLimit()) {
			return "委托价格高于涨停价，交易可能不会成功";
		} else if (_price < queryResult.getDownLimit()) {
			return "委托价格低于跌停价，交易可能不会成功";
		}

		return "";
	}

	@Override
	protected final void refreshData() {
		noticeFuncId = 6177;

		LoginRequest request = new LoginRequest();
		request.setExchangeType("9");
		request.setTransType("MB");

		// 提交股东账号
		request.setFundAccount(entrustView.getStockAccount());

		// 发送登录请求
		TradeRequests.sendRequestWithFlag(request, requestCallback, true);
	}

	@Override
	protected final void onReset() {
		// Nothing is built when isTradeAllowed is false. buyFuncId is set to 13019 before the
		// confirm dialog; 13019 is the same id the config screen handles as the entrust result.
		if (!isTradeAllowed()) {
			return;
		}

		buyFuncId = 13019;
		EntrustRequest entrustRequest = new EntrustRequest();

		entrustRequest.setExchangeType(entrustView.getExchangeType());
		entrustRequest.setStockCode(entrustView.getStockCode());
		entrustRequest.setEntrustAmount(entrustView.getAmount());
		entrustRequest.setEntrustPrice(entrustView.getPrice());
		entrustRequest.setStockAccount(entrustView.getStockAccount());
		entrustRequest.setEntrustProp("TS0");
		showConfirmDialog(entrustRequest);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_protocol_buystock_activity);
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

	protected DataResponseHandler entrustHandler = new InvestorsSellHandler(this);
}
