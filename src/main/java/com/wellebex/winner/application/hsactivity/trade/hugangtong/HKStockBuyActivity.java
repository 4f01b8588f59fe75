/*
 * Runs a buy order screen on BuyEntrustActivity, sending batch orders with buy flag 1 and no
 * odd_flag. A price-spread request goes out on creation, and a 7761 reply is stored in
 * spreadRequest when AccountUtils.isTypeOne is true, for adjusting typed prices. A valid price
 * sends an order query; its 7763 reply fills the stock info and, through handleBuyResponse, the
 * lot size. onReset packs the form for confirmEntrust, and onEntrustResult shows the result in a
 * toast.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request2.BatchEntrustRequest;
import com.wellebex.trade.request2.EntrustOrderRequest;
import com.wellebex.trade.request2.PriceSpreadRequest;
import com.wellebex.trade.request2.ShareholderQueryRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class HKStockBuyActivity extends BuyEntrustActivity {
	private PriceSpreadRequest spreadRequest;
	
	@Override
	protected final void onEntrustReply(RealtimeQuote rtq, RatioMessage item) {
		super.onEntrustReply(rtq, item);
		// Shows the open price and the previous close under the labels set in onWellebexCreate.
		fivePriceView.setPriceValues(rtq.getOpenPriceText(), stock.getFormattedPrevClose());
	}

	@Override
	protected final void handleBuyResponse(EntrustQueryResponse response) {
		// A null response is dropped entirely. Otherwise the lot size from amount_per_hand is set
		// before the base class handles the rest.
		if (response != null) {
			((TradeHKEntrustView)entrustView).setLotSize(response
					.getString("amount_per_hand"));
			
			super.handleBuyResponse(response);
		}
	}

	@Override
	protected final void onInputPrice(String entrustPrice) {
		// With no loaded stock the price is ignored, and an empty stock account gets a toast and
		// no request.
		if (stock == null) {
			return;
		}

		String tradePwd = entrustView.getStockAccount();
		if (tradePwd == null || tradePwd.length() <= 0) {
			showToast("股东代码不存在!");
			return;
		}

		// Double.parseDouble runs only after the numeric check. spreadRequest may still be null if
		// no 7761 reply has been stored.
		if (!StringUtils.isEmpty(entrustPrice)
				&& StringUtils.isDoubleNumeric(entrustPrice)) {
			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockAccount(tradePwd);
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustPrice(entrustPrice);
			request.setEntrustProp(entrustView.getEntrustProp());
			TradeRequests.sendRequestWithFlag(request, responseCallback, false);
			((TradeHKEntrustView) entrustView).adjustPrice(spreadRequest, Double.parseDouble(entrustPrice));
		}
	}
	

	@Override
	protected final boolean handleOtherMessage(
			ResponseEvent entrustResponseEvent) {
		// A 7763 reply is consumed only when AccountUtils.isTypeOne is true, and then
		// parseStockInfo runs before handleBuyResponse. A 7761 reply is stored and still handed to
		// the base class.
		if (7763 == entrustResponseEvent
				.getFunctionId()) {
			if (AccountUtils.isTypeOne()) {
				EntrustQueryResponse response = new EntrustQueryResponse(
						entrustResponseEvent.getMessageBody());

				parseStockInfo(response);

				handleBuyResponse(response);
				
				return true;
			}

		}
		else if (7761 == entrustResponseEvent
				.getFunctionId()) {
			if (AccountUtils.isTypeOne()) {
				spreadRequest = new PriceSpreadRequest(entrustResponseEvent.getMessageBody());
			}
		}
		return super.handleOtherMessage(entrustResponseEvent);
	}

	@Override
	public final void onEntrustResult(ResponseEvent event) {
		dismissProgressDialog();
		TradeRequest result = new TradeRequest(event.getMessageBody());
		String resultMessage = null;
		// An empty or "0" error number means success, and an entrust_no of 12345 gives 委托提交成功！
		// 委托号：12345. Failures show the server's error text, or a generic failure message if it is
		// empty.
		if (StringUtils.isEmpty(result.getErrorNo())
				|| "0".equals(result.getErrorNo())) {
			resultMessage = "委托提交成功！";
			String entrustNo = result.getString("entrust_no");
			if (!StringUtils.isEmpty(entrustNo)) {
				resultMessage = "委托提交成功！" + " 委托号：" + entrustNo;
			}
		} else {
			if (!StringUtils.isEmpty(result.getErrorInfo())) {
				resultMessage = result.getErrorInfo();
			} else {
				resultMessage = "委托失败！";
			}
		}
		new StockBuyConfirmListener(this);
		StringUtils.showToast(this, resultMessage);
	}

	@Override
	protected final void onRefreshHook() {
		// refreshCode is set to 7766 before the shareholder query for exchange type G and the
		// current account.
		refreshCode = 7766;
		ShareholderQueryRequest request = new ShareholderQueryRequest();
		request.setExchangeType("G");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
	}

	@Override
	protected final void onReset() {
		// This runs only when isTradeEnabled allows it. submitCode is set to 7764, and the form
		// values are read from entrustView at this moment, before confirmEntrust.
		if (isTradeEnabled()) {
			boolean isShHk = WinnerApplication.getInstance()
					.getTaskManager().isFunctionEnabled("1-27");
			if (isShHk && !"Z".equals(stockPlate)) {
				"S".equals(stockPlate);
			}

			submitCode = 7764;
			BatchEntrustRequest request = new BatchEntrustRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("1");
			request.setStockAccount(entrustView.getStockAccount());
			request.setEntrustProp(entrustView.getEntrustProp());
			confirmEntrust(request);
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		fivePriceView.setLimitText("现价", "昨收价");
		
		// The type 2 spread request is sent with flag false, while the shareholder query uses
		// true.
		PriceSpreadRequest request = new PriceSpreadRequest();
		request.setSpreadType("2");
		TradeRequests.sendRequestWithFlag(request, responseCallback, false);
	}

	// 委托成功后清空输入，供确认对话框调用
	final void resetEntrustInput() {
		resetEntrust(true);
	}
}
