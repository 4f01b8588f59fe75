/*
 * Runs a sell order screen on SellEntrustActivity whose batch orders carry sell flag 2 and
 * odd_flag 1. A price-spread request goes out on creation, and a 7761 reply is stored in
 * spreadRequest when AccountUtils.isTypeOne is true. A price typed for a five-character code sends
 * an order query; its 7762 reply is checked and sets the lot size. onReset builds the batch order
 * for confirmEntrust, and onEntrustResult shows the outcome.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request2.BatchEntrustRequest;
import com.wellebex.trade.request2.EntrustQueryRequest;
import com.wellebex.trade.request2.PriceSpreadRequest;
import com.wellebex.trade.request2.ShareholderQueryRequest;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class HKFractionSellActivity extends SellEntrustActivity
{
	private PriceSpreadRequest spreadRequest;

	@Override
	protected final void onEntrustReply(RealtimeQuote rtq, RatioMessage item)
	{
		// Unlike the buy screens, the base reply handling does not run here; only the two price
		// values are set.
		fivePriceView.setPriceValues(rtq.getOpenPriceText(), stock.getFormattedPrevClose());
	}

	@Override
	protected final void onInputPrice(String entrustPrice)
	{
		if (stock == null)
		{
			return;
		}

		String tradePwd = entrustView.getStockAccount();
		if (tradePwd == null || tradePwd.length() <= 0)
		{
			showToast("股东代码不存在!");
			return;
		}

		// The query carries no price. The typed price is used only for adjustPrice, after the
		// numeric check that guards Double.parseDouble.
		if (!StringUtils.isEmpty(entrustPrice) && StringUtils.isDoubleNumeric(entrustPrice))
		{
			EntrustQueryRequest request = new EntrustQueryRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockAccount(tradePwd);
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustProp(entrustView.getEntrustProp());
			TradeRequests.sendRequestWithFlag(request, responseCallback, false);
			((TradeHKEntrustView) entrustView).adjustPrice(spreadRequest,
					Double.parseDouble(entrustPrice));
		}
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent entrustResponseEvent)
	{
		// A 7762 reply is always consumed, and its amount_per_hand value is set as the lot size.
		// Every other id, 7761 included, returns false and is not passed to the base class.
		if (7762 == entrustResponseEvent.getFunctionId())
		{
			EntrustQueryResult result = new EntrustQueryResult(
					entrustResponseEvent.getMessageBody());
			checkEntrustResult(result);
			((TradeHKEntrustView) entrustView).setLotSize(result.getString("amount_per_hand"));
			return true;
		}
		else if (7761 == entrustResponseEvent.getFunctionId())
		{
			if (AccountUtils.isTypeOne())
			{
				spreadRequest = new PriceSpreadRequest(entrustResponseEvent.getMessageBody());
			}
		}
		return false;
	}

	@Override
	protected final void submitIfPriceValid()
	{
		// Only a code of exactly five characters, such as 12345, triggers the check; a shorter
		// code such as 123 sends nothing.
		if (entrustView.getStockCode().length() == 5)
		{
			onInputPrice(entrustView.getPrice());
		}
	}

	@Override
	public final void onEntrustResult(ResponseEvent event)
	{
		dismissProgressDialog();
		TradeRequest result = new TradeRequest(event.getMessageBody());
		String resultMessage = null;
		// A missing or "0" error number means success, with entrust_no appended when present.
		// Otherwise the server's error text or a generic failure message is shown.
		if (StringUtils.isEmpty(result.getErrorNo()) || "0".equals(result.getErrorNo()))
		{
			resultMessage = "委托提交成功！";
			String entrustNo = result.getString("entrust_no");
			if (!StringUtils.isEmpty(entrustNo))
			{
				resultMessage = "委托提交成功！" + " 委托号：" + entrustNo;
			}
		}
		else
		{
			if (!StringUtils.isEmpty(result.getErrorInfo()))
			{
				resultMessage = result.getErrorInfo();
			}
			else
			{
				resultMessage = "委托失败！";
			}
		}
		new FractionSellConfirmListener(this);
		StringUtils.showToast(this, resultMessage);
	}

	@Override
	protected final void onRefreshHook()
	{
		// refreshCode is 7766 for the shareholder query on exchange type G.
		refreshCode = 7766;
		ShareholderQueryRequest request = new ShareholderQueryRequest();
		request.setExchangeType("G");
		request.setStockAccount(entrustView.getStockAccount());
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
	}

	@Override
	protected final void onReset()
	{
		// Nothing is sent unless isTradeEnabled allows it. Values are read from entrustView at
		// this moment, and submitCode is set to 7764 before confirmEntrust.
		if (isTradeEnabled())
		{
			submitCode = 7764;
			BatchEntrustRequest request = new BatchEntrustRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getAmount());
			request.setEntrustPrice(entrustView.getPrice());
			request.setEntrustBs("2");
			request.setStockAccount(entrustView.getStockAccount());
			request.setEntrustProp(entrustView.getEntrustProp());
			request.putString("odd_flag", "1");
			confirmEntrust(request);
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle)
	{
		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		// Sets the sell flag after super.onWellebexCreate has built entrustView, then refreshes the
		// account spinner.
		setBuySellFlag("2");
		fivePriceView.setLimitText("现价", "昨收价");
		((TradeHKEntrustView) entrustView).refreshAccountSpinner();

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
