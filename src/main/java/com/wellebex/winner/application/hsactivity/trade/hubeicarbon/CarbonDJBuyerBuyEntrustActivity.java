/*
 * Buy-order screen for a carbon buyer account, built on BuyEntrustActivity with its own queries. A
 * price input asks for the buyable amount and a price change asks for funds; handleOtherMessage
 * routes the replies, including entrust results under their own id. A quote selection arms a
 * one-shot flag, so the next holding reply posts the chosen price to the view instead of the
 * average cost. The account comes from the cached session, and the five-price view is hidden.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.a.c.a.a.trade.message.request.BalanceQuery;
import com.wellebex.a.c.a.a.trade.message.request.BlankMessage611;
import com.wellebex.a.c.a.a.trade.message.request.EnableAmountQuery;
import com.wellebex.a.c.a.a.trade.message.request.StockEntrustRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class CarbonDJBuyerBuyEntrustActivity extends BuyEntrustActivity
{
	/**
	 * Set together with pendingValue in onQuoteInfo, and both are cleared when the next 1039 reply
	 * consumes them.
	 */
	private boolean awaitingCallback;
	private String tradeAccount;
	private String pendingValue = "";

	@Override
	protected final void onInputPrice(String price)
	{
		if (this.stock == null)
		{
			return;
		}
		
		// A missing account only produces a toast; the query below is still sent.
		if (this.tradeAccount == null || this.tradeAccount.length() <= 0)
		{
			showToast("交易账号不存在!");
		}
		
		String productCode = this.entrustView.getEntrustProp();
		// A missing or codeZero property needs a numeric typed price, or nothing is sent; any
		// other property sends "1" as the price. The property itself isn't put on the request.
		if ((StringUtils.isEmpty(productCode)) || (TradeStrings.codeZero.equals(productCode)))
		{
			if ((StringUtils.isEmpty(price)) || (!StringUtils.isDoubleNumeric(price)))
				return;
			TradeStrings.codeZero.toString();
		}
		else
		{
			price = "1";
		}
		EnableAmountQuery request = new EnableAmountQuery();
		request.setStockAccount(this.tradeAccount);
		request.setStockCode(this.entrustView.getStockCode());
		request.setEntrustPrice(price);
		request.setFunctionId(118);
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, false);
	}

	@Override
	protected final void onQuoteInfo(String code, String name, String price)
	{
		super.onQuoteInfo(code, name, price);
		this.awaitingCallback = true;
		this.pendingValue = price;
	}

	@Override
	protected final void onOrderDetails(String code, String name, String price, String amount, String account)
	{
		super.onOrderDetails(code, name, price, amount, account);
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event)
	{
		if ((405 == event.getFunctionId()) && (AccountUtils.isTypeOne()))
		{
			BalanceQuery query = new BalanceQuery(event.getMessageBody());
			parseStockInfo(query);
			// A non-empty error_no other than "0" is a failure, shown only if error text exists;
			// an absent error_no counts as success.
			if ((!StringUtils.isEmpty(query.getString("error_no"))) && (!"0".equals(query.getString("error_no"))))
			{
				if (!StringUtils.isEmpty(query.getErrorInfo()))
					showToast(query.getErrorInfo());
			}
			else
				((CarbonTradeBuySellView)this.entrustView).setEnableMoney(query.getEnableBalance());
			return true;
		}
		else if ((608 == event.getFunctionId()) && (AccountUtils.isTypeOne()))
		{
			EnableAmountQuery query = new EnableAmountQuery(event.getMessageBody());
			parseStockInfo(query);
			if ((!StringUtils.isEmpty(query.getString("error_no"))) && (!"0".equals(query.getString("error_no"))))
			{
				if (!StringUtils.isEmpty(query.getErrorInfo()))
					showToast(query.getErrorInfo());
			}
			else
				((CarbonTradeBuySellView)this.entrustView).setEnableAmount(query.getEnableAmount());
			return true;
		}
		else if ((602 == event.getFunctionId()) && (AccountUtils.isTypeOne()))
		{
			// The OK button is re-enabled before the result popup is shown.
			setOkEnabled(true);
			onEntrustResult(event);
			return true;
		}
		else if (1039 == event.getFunctionId())
		{
			// When a selection is pending, the stored price is posted and both fields are cleared,
			// and false is returned without base handling or the average-cost step. For example,
			// onQuoteInfo with "30.5" makes the next 1039 reply post "30.5" and nothing else.
			if (this.awaitingCallback)
			{
				String price = this.pendingValue;
				this.handler.post(new BuyerSetTextRunnable(this, price));
				this.pendingValue = "";
				this.awaitingCallback = false;
				return false;
			}

			// Otherwise the dropdown-dismiss task is posted, and the average cost is posted if
			// selectSecurity finds the current stock; the event then goes on to the base class.
			this.handler.post(new DismissDropDownRunnable(this));
			HoldingMessage holdingMessage = new HoldingMessage(event.getMessageBody());
			if ((holdingMessage.getData() != null) && (holdingMessage.selectSecurity(this.stock.getSecurity())))
			{
				float avgCost = holdingMessage.getAvgCost();
				this.handler.post(new FloatSetTextRunnable(this, avgCost));
			}
		}
		return super.handleOtherMessage(event);
	}

	@Override
	protected final void onEntrustResult(ResponseEvent event)
	{
		dismissProgressDialog();
		StockEntrustRequest entrustRequest = new StockEntrustRequest(event.getMessageBody());
		String message = "委托失败！";
		// Failure keeps the form and shows the server text or the generic text; success resets the
		// form and appends any entrust number.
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
		new DJBuyerConfirmListener(this);
		StringUtils.showPopup(this, message);
	}

	@Override
	protected final void onPriceChanged(String price)
	{
		super.onPriceChanged(price);
		queryOrderStatus();
	}

	@Override
	protected final String getExtraInfo(String price)
	{
		String warning = "";
		float value;
		if ((this.lastReply != null) && (this.lastReply.getUpLimit() != 0.0F) && (this.lastReply.getDownLimit() != 0.0F))
		{
			// For example, with limits 10.0 and 8.0, "10.5" warns above the upper limit, "7.9"
			// below the lower, and "9" gives no warning.
			value = Float.valueOf(price).floatValue();
			if (value > this.lastReply.getUpLimit())
				warning = "委托价格高于涨停价，交易可能不会成功";
			else if (value < this.lastReply.getDownLimit())
				warning = "委托价格低于跌停价，交易可能不会成功";
		}
		return warning;
	}

	protected final void queryOrderStatus()
	{
		// Replies parsed as BalanceQuery in handleOtherMessage set the available funds.
		BalanceQuery request = new BalanceQuery();
		request.setMoneyType("0");
		request.setFunctionId(118);
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, false);
	}

	@Override
	protected final void requestQuote()
	{
		if (this.stock == null)
		{
			return;
		}
		
		HoldingMessage holdingMessage = new HoldingMessage();
		holdingMessage.appendSecurity(this.stock.getSecurity());
		// Only this holding request with one fixed byte is sent; no ratio or realtime request goes
		// with it.
		holdingMessage.appendByte((byte)-11);
		ConnectionManager.sendAsync(holdingMessage, this.responseCallback);
	}

	@Override
	protected final void onRefreshHook()
	{
		// refreshCode becomes 611, and an empty request is sent with true as the send flag.
		this.refreshCode = 611;
		BlankMessage611 request = new BlankMessage611();
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
	}

	@Override
	protected final void onReset()
	{
		if (!isTradeEnabled())
		{
			return;
		}
		
		// The request carries account, code, amount and price only; no entrust property is set.
		StockEntrustRequest request = new StockEntrustRequest();
		request.setStockAccount(this.tradeAccount);
		request.setStockCode(this.entrustView.getStockCode());
		request.setEntrustAmount(this.entrustView.getAmount());
		request.setEntrustPrice(this.entrustView.getPrice());
		request.setFunctionId(118);
		confirmEntrust(request);
	}

	@Override
	public void onWellebexCreate(Bundle bundle)
	{
		setContentView(R.layout.trade_carbon_buystock_activity);
		super.onWellebexCreate(bundle);
		((CarbonTradeBuySellView)this.entrustView).setCodeLabel("产品代码");
		((CarbonTradeBuySellView)this.entrustView).setNameText("产品名称");
		((CarbonTradeBuySellView)this.entrustView).setPriceLabel("委托价格");
		((CarbonTradeBuySellView)this.entrustView).setTradeHint("委托数量");
		((CarbonTradeBuySellView)this.entrustView).setEnableAmountLabel("可买数量");
		((CarbonTradeBuySellView)this.entrustView).setEnableLabel("可用资金");
		((CarbonTradeBuySellView)this.entrustView).hideCarbonType();
		updateOkButton(0, "委托");
		
		// The account is read from the cached session's stock account after the base create hook.
		this.tradeAccount = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getStockAccount();

		// The layout must contain fiveprice_view, or setVisibility throws NullPointerException.
		View fivepriceView = findViewById(R.id.fiveprice_view);
		fivepriceView.setVisibility(View.GONE);
	}
}
