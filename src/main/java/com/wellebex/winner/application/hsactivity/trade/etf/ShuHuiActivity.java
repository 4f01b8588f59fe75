/*
 * Redemption screen for an ETF. buildRequest turns the redemption view's exchange type, account,
 * code and amount into an EtfQueryRequest, and handleOtherMessage parses the reply, shows a
 * failure or success toast and re-enables the OK button. onWellebexCreate sets the layout before
 * calling super, then casts entrustView to the redemption view.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.EtfQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFshuhuiView;
import com.wellebex.winner.util.StringUtils;

public class ShuHuiActivity extends ETFMainActivity{
	TradeETFshuhuiView shuhuiView;
	
	/**
	 * 处理EtfQueryRequest返回信息并显示提示信息
	 */
	@Override
	protected boolean handleOtherMessage(ResponseEvent event) {
		dismissProgressDialog();
		EtfQueryRequest req=new EtfQueryRequest(event.getMessageBody());
		String message;
		// Only a non-empty code other than "0" is an error; an empty code or "0" counts as
		// success. For example, code "-1" with no info shows 委托失败！.
		if (!StringUtils.isEmpty(req.getErrorNo()) && !"0".equals(req.getErrorNo())) {
			message=StringUtils.isEmpty(req.getErrorInfo()) ? "委托失败！" : req.getErrorInfo();
		} else {
			// The entry number is looked up twice, once for the empty check and once for the text.
			message=StringUtils.isEmpty(getEntrustNo(event)) ? "委托提交成功！" : "委托提交成功！ 委托号："+getEntrustNo(event);
			// Only a successful reply refreshes and reloads the screen as on first entry.
			onRefreshHook();
			onFirstLoad();
		}
		showToastUnlessNull(message);
		setOkEnabled(true);
		return super.handleOtherMessage(event);
	}
	
	@Override
	public DatasetPacket buildRequest() {
		EtfQueryRequest req=new EtfQueryRequest();
		req.setExchangeType(shuhuiView.getExchangeType());
		req.setStockAccount(shuhuiView.getStockAccount());
		req.setStockCode(shuhuiView.getStockCode());
		req.setEntrustAmount(shuhuiView.getAmount());
		return req;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_stock_shuhui_activity);
		super.onWellebexCreate(icicle);
		
		directionLabel="赎回";
		priceEnabled=false;
		// The cast relies on super having assigned entrustView after the layout above was set.
		shuhuiView=(TradeETFshuhuiView) entrustView;
	}
}
