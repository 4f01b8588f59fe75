/*
 * Runs the 委托买入 screen on BuyEntrustActivity. onWellebexCreate sets the layout through setLayout
 * and the submit code to 302. onReset builds an EntrustConfirmRequest from the entrust view and
 * hands it to confirmEntrust, and getEntrustNo reads the entrust number back from the reply as the
 * same message type.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.EntrustConfirmRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 
 * 委托买入
 * 
 */
public class MarginStockBuyActivity extends BuyEntrustActivity {

	/**
	 * 从响应消息中获取合同号
	 * 
	 * @return 合同号
	 */
	@Override
	protected final String getEntrustNo(ResponseEvent responseEvent) {
		EntrustConfirmRequest orderQuery = new EntrustConfirmRequest(responseEvent.getMessageBody());
		return orderQuery.getEntrustNo();
	}

	@Override
	protected final void onRefreshHook() {
		TradeRequests.queryPositionRequest(responseCallback, null, true);
	}

	@Override
	protected final void onReset() {
		if (isTradeEnabled()) {
			// subsystemNo becomes 1 only when task function "1-27" is enabled and stockPlate is
			// "Z" or "S". For example, a stock with plate "H" gets no subsystem number even with
			// the function on.
			int subsystemNo = 0;

			boolean tslTaskEnabled = false;
			if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-27")) {
				tslTaskEnabled = true;
			}

			if (tslTaskEnabled && ("Z".equals(stockPlate) || "S".equals(stockPlate))) {
				subsystemNo = 1;
			}

			EntrustConfirmRequest orderRequest = new EntrustConfirmRequest();

			orderRequest.setExchangeType(entrustView.getExchangeType());
			orderRequest.setStockCode(entrustView.getStockCode());
			orderRequest.setEntrustAmount(entrustView.getAmount());
			orderRequest.setEntrustPrice(entrustView.getPrice());
			orderRequest.setEntrustBs("1");
			orderRequest.setStockAccount(entrustView.getStockAccount());
			// Entrust prop is fixed at "0" and the buy/sell flag at "1" for every order sent from
			// this screen.
			orderRequest.setEntrustProp("0");

			if (subsystemNo > 0) {
				orderRequest.setSubsystemNo("1");
			}

			confirmEntrust(orderRequest);
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// setLayout runs before super.onWellebexCreate so a subclass can swap the layout and still
		// get the views bound by the superclass.
		setLayout();
		super.onWellebexCreate(bundle);
		submitCode = 302;
	}
	
	/**
	 * Overridable layout hook; the default is the plain buy layout, and whatever it sets is what
	 * super.onWellebexCreate works with.
	 */
	protected void setLayout() {
		setContentView(R.layout.trade_stock_buystock_activity);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "委托买入";
	}
}
