/*
 * Runs the sell-order screen for carbon products on top of SellEntrustActivity. onWellebexCreate
 * sets the layout, relabels the shared CarbonTradeBuySellView for selling, reads the stock account
 * from the current session and fills the hold-type spinner. Entering a price queries the sellable
 * amount, whose reply arrives in handleOtherMessage. onReset builds the sell order and passes it
 * to confirmEntrust, and onEntrustResult shows the outcome in a popup. accountNo goes into the
 * amount query, the position refresh and the order; holdType goes into the amount query and the
 * order.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.a.c.a.a.trade.message.request.EnableAmountRequest;
import com.wellebex.a.c.a.a.trade.message.request.EntrustPropRequest;
import com.wellebex.a.c.a.a.trade.message.request.PositionQuery;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class CarbonSellActivity extends SellEntrustActivity
{
	/**
	 * Starts at "0"; the amount query and the order both read it at the moment they are built.
	 */
	protected String holdType = "0";
	private	Spinner carbonTypeSpinner;
	private	String[] holdTypes = {"原始持碳", "交易持碳"};
	private String accountNo;
	
	/**
	 * Replies to the amount query go to this handler, while the quote and position requests use
	 * responseCallback.
	 */
	protected DataResponseHandler handler = new CarbonSellMessageHandler(this);
	
	@Override
	protected final void onInputPrice(String price)
	{
		if (accountNo == null || accountNo.length() <= 0)
		{
			showToast("交易账号不存在!");
		}
		EnableAmountRequest req = new EnableAmountRequest();
		req.setStockAccount(accountNo);
		req.setStockCode(entrustView.getStockCode());
		req.setStockKind(this.holdType);
		req.setEntrustProp(entrustView.getEntrustProp());
		TradeRequests.sendRequestWithFlag(req, handler, false);
		
	}

	@Override
	protected final boolean handleOtherMessage(ResponseEvent event)
	{
		if (300 == event.getFunctionId())
		{
			EnableAmountRequest packet = new EnableAmountRequest(event.getMessageBody());
			// No rows means nothing can be sold, so the amount shows "0".
			if (packet.getRecordCount() <= 0)
			{
				entrustView.setEnableAmount("0");
			}
			else
			{
				// the last row holds the amount
				packet.setIndex(packet.getRecordCount() - 1);
				entrustView.setEnableAmount(packet.getEnableAmount());
			}

			// Returning true marks the 300 reply as handled here; any other id returns false.
			return true;
		}
		return false;
	}
	
	@Override
	protected final void onEntrustResult(ResponseEvent event) 
	{
		dismissProgressDialog();
		EntrustPropRequest packet = new EntrustPropRequest(event.getMessageBody());
		String errorMsg = null;
		// A blank or "0" error_no is success. On success the form is reset and the entrust number,
		// when present, is appended, as in "委托提交成功！ 委托号：123".
		if(!StringUtils.isEmpty(packet.getString("error_no")) && !"0".equals(packet.getString("error_no")))
		{
			if(!StringUtils.isEmpty(packet.getErrorInfo()))
			{
				errorMsg = packet.getErrorInfo();
			}
			else
			{
				errorMsg = "委托失败！";
			}
		}
		else
		{
			resetEntrust(true);
			errorMsg = "委托提交成功！";
			String entrustno = packet.getString("entrust_no");
			if(!StringUtils.isEmpty(entrustno))
			{
				errorMsg = errorMsg + " 委托号：" + entrustno;
			}
		}
		new CarbonSellDialogListener(this);
		StringUtils.showPopup(this, errorMsg);
	}

	
	@Override
	protected final String getExtraInfo(String price)
	{
		String extraInfo = "";
		// The check is skipped when no quote has arrived or either limit is 0; price must parse as
		// a float, or Float.valueOf throws. With limits 10.5 and 9.5, "11" gives the above-limit
		// warning and "10" gives an empty string.
		if(null != lastReply && lastReply.getUpLimit() != 0 && lastReply.getDownLimit() != 0) {
			float inputPrice = Float.valueOf(price);
			if(inputPrice > lastReply.getUpLimit()) {
				extraInfo = "委托价格高于涨停价，交易可能不会成功";
			} else if(inputPrice < lastReply.getDownLimit()) {
				extraInfo = "委托价格低于跌停价，交易可能不会成功";
			}
		}
		return extraInfo;
	}
	
	@Override
	protected final void requestQuote()
	{
		if(null == stock) {
			return;
		}
		HoldingMessage holdPack = new HoldingMessage();
		holdPack.appendSecurity(stock.getSecurity());
		holdPack.appendByte((byte) 72);
		holdPack.appendByte((byte) 255);
		holdPack.appendByte((byte) 254);

		RealtimeQuote realtimePack = new RealtimeMessage();
		realtimePack.setSecurityInfo(stock.getSecurity());
		RatioMessage pack = new RatioMessage();
		pack.setRecord(this.stock.getSecurity());
		// The three messages go out as one combined packet, and the reply goes to
		// responseCallback.
		CombinedPacket cpack = new CombinedPacket();
		cpack.addPacket(holdPack);
		cpack.addPacket(pack);
		cpack.addPacket(realtimePack);
		ConnectionManager.sendAsync(cpack, responseCallback);
	}
    
	@Override
	protected final void onRefreshHook()
	{
		refreshCode = 403;
		PositionQuery req = new PositionQuery();
		req.setStockAccount(accountNo);  //股东账号
		
		req.setQueryDirection("1"); //查询方向
		req.setQueryMode("0"); //查询模式
		
		req.setPositionStr(""); // 定位串
		req.setFunctionId(118);
		// Unlike the other requests, this one passes true as the flag and sends its reply to
		// responseCallback.
		TradeRequests.sendRequestWithFlag(req, responseCallback, true);
	}
	
	@Override
	protected final void onReset() {
		// The order is built only when trading is enabled. Direction "2" matches
		// setBuySellFlag("2") set in onWellebexCreate.
		if (isTradeEnabled())
		{
			EntrustPropRequest req = new EntrustPropRequest();
			req.setStockAccount(accountNo);  //股东代码
			req.setStockCode(entrustView.getStockCode());   // 证券代码		
			
			req.setEntrustAmount(entrustView.getAmount());   //委托数量
			req.setEntrustPrice(entrustView.getPrice());  // 委托价格		
			req.setEntrustProp(entrustView.getEntrustProp());     // 委托属性
			req.setEntrustBs("2");     // 委托方向
			req.setStockKind(this.holdType);   // 股票种类
			req.setFunctionId(118);
			
			confirmEntrust(req);	
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		// The layout is set before super.onWellebexCreate. entrustView is cast to
		// CarbonTradeBuySellView right after, so this layout must supply that view type.
		setContentView(R.layout.trade_carbon_buystock_activity);
		super.onWellebexCreate(savedInstanceState);
		
		setBuySellFlag("2");
		((CarbonTradeBuySellView)this.entrustView).setCodeLabel("产品代码");
		((CarbonTradeBuySellView)this.entrustView).setNameText("产品名称");
		((CarbonTradeBuySellView)this.entrustView).setPriceLabel("委托价格");
		((CarbonTradeBuySellView)this.entrustView).setTradeHint("委托数量");
		((CarbonTradeBuySellView)this.entrustView).setEnableAmountLabel("可卖数量");
		((CarbonTradeBuySellView)this.entrustView).setTypeLabel("持碳类型");
	    ((View) ((CarbonTradeBuySellView)this.entrustView).findViewById(R.id.enablemoney_tv).getParent()).setVisibility(View.GONE);
		updateOkButton(1, "委托");
		// accountNo is set only here, so onInputPrice, onRefreshHook and onReset rely on this
		// having run first.
		accountNo = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getStockAccount();
		carbonTypeSpinner = (Spinner)findViewById(R.id.carbontype_sp);
		// Selecting an entry is handled by CarbonSellSpinnerListener, which is given this
		// activity.
		carbonTypeSpinner.setOnItemSelectedListener(new CarbonSellSpinnerListener(this));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
						R.layout.spinner_item_mktbuy,
						holdTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		carbonTypeSpinner.setAdapter(adapter);
	}
}
