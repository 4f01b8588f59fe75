/*
 * Buy-order screen for carbon products, built on BuyEntrustActivity, which calls these overridden
 * hooks. A price input queries the buyable amount and a price change queries available funds;
 * handleOtherMessage routes both replies to the carbon buy/sell view. requestQuote sends holding,
 * ratio and realtime requests in one combined packet. onReset builds the buy request for
 * confirmEntrust, and onEntrustResult shows the outcome in a popup.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.a.c.a.a.trade.message.request.BalanceQuery;
import com.wellebex.a.c.a.a.trade.message.request.BkBalanceQuery;
import com.wellebex.a.c.a.a.trade.message.request.EntrustPropRequest;
import com.wellebex.a.c.a.a.trade.message.request.PositionQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class CarbonBuyActivity extends BuyEntrustActivity
{
	/**
	 * Taken from the view's selected account at creation; it goes into the buyable-amount query,
	 * the position query and the entrust request.
	 */
	private String tradeAccount;
	
	/**
	 * It only shows a toast, and callers still send their request afterwards.
	 */
	private void checkTradeAccount()
	{
		if (this.tradeAccount == null || this.tradeAccount.length() <= 0)
		{
			showToast("交易账号不存在!");
		}
	}
	
	@Override
	protected final void onInputPrice(String price)
	{
		if (this.stock == null)
		{
			return;
		}
		checkTradeAccount();
		// A missing or codeZero property needs a numeric typed price, or nothing is sent, and the
		// property is then sent as codeZero's text. Any other property replaces the price with
		// "1"; for example, a typed "12.5" is sent as "1".
		String entrustProp = this.entrustView.getEntrustProp();
		if ((StringUtils.isEmpty(entrustProp)) || (TradeStrings.codeZero.equals(entrustProp)))
		{
			if ((StringUtils.isEmpty(price)) || (!StringUtils.isDoubleNumeric(price)))
				return;
			entrustProp = TradeStrings.codeZero.toString();
		}
		else
		{
			price = "1";
		}
		BkBalanceQuery request = new BkBalanceQuery();
		request.setStockAccount(this.tradeAccount);
		request.setStockCode(this.entrustView.getStockCode());
		request.setEntrustPrice(price);
		request.setBkEnableBalance("-1");
		request.setEntrustProp(entrustProp);
		request.setFunctionId(118);
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, false);
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event)
	{
		// Both branches apply only while AccountUtils.isTypeOne() holds; otherwise, and for other
		// ids, the base class handles the event. A non-empty error_no other than "0" counts as
		// failure, and an absent one counts as success.
		if ((405 == event.getFunctionId()) && (AccountUtils.isTypeOne()))
		{
			BalanceQuery query = new BalanceQuery(event.getMessageBody());
			parseStockInfo(query);
			// A failure with empty error text shows nothing and leaves the funds label unchanged.
			if ((!StringUtils.isEmpty(query.getString("error_no"))) && (!"0".equals(query.getString("error_no"))))
			{
				if (!StringUtils.isEmpty(query.getErrorInfo()))
					showToast(query.getErrorInfo());
			}
			else
				((CarbonTradeBuySellView)this.entrustView).setEnableMoney(query.getEnableBalance());
			return true;
		}
		else if ((301 == event.getFunctionId()) && (AccountUtils.isTypeOne()))
		{
			BkBalanceQuery query = new BkBalanceQuery(event.getMessageBody());
			parseStockInfo(query);
			if ((!StringUtils.isEmpty(query.getString("error_no"))) && (!"0".equals(query.getString("error_no"))))
			{
				// On a failure with error text, the buyable amount is set to "0" before the toast;
				// without error text, nothing changes.
				if (!StringUtils.isEmpty(query.getErrorInfo()))
				{
					((CarbonTradeBuySellView)this.entrustView).setEnableAmount("0");
					showToast(query.getErrorInfo());
				}
			}
			else
				((CarbonTradeBuySellView)this.entrustView).setEnableAmount(query.getEnableAmount());
			return true;
		}
		return super.handleOtherMessage(event);
	}

	@Override
	protected final void onEntrustResult(ResponseEvent event)
	{
		dismissProgressDialog();
		EntrustPropRequest entrustRequest = new EntrustPropRequest(event.getMessageBody());
		String message = "委托失败！";
		// On failure the form is kept and the server text is shown, or the generic failure text
		// when it is empty. On success the form is reset and the entrust number is appended if
		// present.
		if ((!StringUtils.isEmpty(entrustRequest.getString("error_no"))) && (!"0".equals(entrustRequest.getString("error_no"))))
		{
			if (!StringUtils.isEmpty(entrustRequest.getErrorInfo()))
				message = entrustRequest.getErrorInfo();
		}
		else
		{
			resetEntrust(true);
			String entrustNo = entrustRequest.getString("entrust_no");
			message = "委托提交成功！";
			if (!StringUtils.isEmpty(entrustNo))
				message = message + " 委托号：" + entrustNo;
		}
		new CarbonBuyConfirmListener(this);
		StringUtils.showPopup(this, message);
	}

	@Override
	protected final void onPriceChanged(String price)
	{
		super.onPriceChanged(price);
		// After the base handling, every price change also refreshes available funds.
		queryOrderStatus();
	}

	@Override
	protected final String getExtraInfo(String price)
	{
		String warning = "";
		float value;
		// The check is skipped while no ratio reply has come or either limit is 0. Otherwise the
		// price must parse as a float, or Float.valueOf throws.
		if ((this.lastReply != null) && (this.lastReply.getUpLimit() != 0.0F) && (this.lastReply.getDownLimit() != 0.0F))
		{
			// For example, with limits 10.0 and 8.0, "10.5" gets the above-upper-limit warning,
			// "7.9" the below-lower-limit warning, and "9" an empty string.
			value = Float.valueOf(price).floatValue();
			if (value > this.lastReply.getUpLimit())
				warning = "委托价格高于涨停价，交易可能不会成功";
			else if (value < this.lastReply.getDownLimit())
				warning = "委托价格低于跌停价，交易可能不会成功";
		}
		return warning;
	}

	@Override
	protected final void requestQuote()
	{
		if (this.stock == null)
		{
			return;
		}
		// The holding request carries the security plus three fixed bytes. Holding, ratio and
		// realtime requests then go in one CombinedPacket sent asynchronously, and the replies
		// reach responseCallback.
		HoldingMessage holdingMessage = new HoldingMessage();
		holdingMessage.appendSecurity(this.stock.getSecurity());
		holdingMessage.appendByte((byte)72);
		holdingMessage.appendByte((byte)-1);
		holdingMessage.appendByte((byte)-2);
		RealtimeQuote realtimeQuote = new RealtimeMessage();
		realtimeQuote.setSecurityInfo(this.stock.getSecurity());
		RatioMessage ratioMessage = new RatioMessage();
		ratioMessage.setRecord(this.stock.getSecurity());
		CombinedPacket packet = new CombinedPacket();
		packet.addPacket(holdingMessage);
		packet.addPacket(ratioMessage);
		packet.addPacket(realtimeQuote);
		ConnectionManager.sendAsync(packet, this.responseCallback);
	}

	@Override
	protected final void onRefreshHook()
	{
		// refreshCode is set to 403 before the position query is sent. It asks with request number
		// "2000" and an empty position string, and passes true as the send flag, unlike the other
		// queries here.
		this.refreshCode = 403;
		PositionQuery request = new PositionQuery();
		request.setStockAccount(this.tradeAccount);
		request.setQueryDirection("1");
		request.setQueryMode("0");
		request.setRequestNum("2000");
		request.setPositionStr("");
		request.setFunctionId(118);
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
	}

	@Override
	protected final void onReset()
	{
		// The buy request is built from the view's current fields and goes through confirmEntrust
		// rather than being sent directly.
		if (!isTradeEnabled())
		{
			return;
		}
		EntrustPropRequest request = new EntrustPropRequest();
		request.setStockAccount(this.tradeAccount);
		request.setStockCode(this.entrustView.getStockCode());
		request.setEntrustAmount(this.entrustView.getAmount());
		request.setEntrustPrice(this.entrustView.getPrice());
		request.setEntrustProp(this.entrustView.getEntrustProp());
		request.setEntrustBs("1");
		request.setStockKind("1");
		request.setFunctionId(118);
		confirmEntrust(request);
	}

	@Override
	public void onWellebexCreate(Bundle bundle)
	{
		// The content view is set before super.onWellebexCreate, and entrustView is used only after
		// that call.
		setContentView(R.layout.trade_carbon_buystock_activity);
		super.onWellebexCreate(bundle);
		((CarbonTradeBuySellView)this.entrustView).setCodeLabel("产品代码");
		((CarbonTradeBuySellView)this.entrustView).setNameText("产品名称");
		((CarbonTradeBuySellView)this.entrustView).setPriceLabel("委托价格");
		((CarbonTradeBuySellView)this.entrustView).setTradeHint("委托数量");
		((CarbonTradeBuySellView)this.entrustView).setEnableAmountLabel("可买数量");
		((CarbonTradeBuySellView)this.entrustView).setEnableLabel("可用资金");
		((CarbonTradeBuySellView)this.entrustView).hideCarbonType();
		// The account is read after the base hook and label setup, so it is the view's initial
		// selection; later changes in the view don't update this field.
		this.tradeAccount = ((CarbonTradeBuySellView)this.entrustView).getSelectedAccount();
		updateOkButton(0, "委托");
	}
	
	protected final void queryOrderStatus()
	{
		// The funds query carries money type "0" and no account; replies parsed as BalanceQuery
		// set the funds label in handleOtherMessage.
		checkTradeAccount();
		BalanceQuery request = new BalanceQuery();
		request.setMoneyType("0");
		request.setFunctionId(118);
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, false);
	}
}
