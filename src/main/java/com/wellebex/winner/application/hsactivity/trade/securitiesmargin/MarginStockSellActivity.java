/*
 * Runs the 委托卖出 screen on SellEntrustActivity, handing the sell work to an EntrustSellHelper built
 * as MarginStockSellTask. onInputPrice asks the helper to start a sell query with the view's
 * fields, while onQuoteInfo and resetEntrust set or clear the helper's target entrust number.
 * onReset has the helper split the amount and calls confirmEntrust with null. sendRequest then
 * gives the view's values to the helper instead of sending the packet it receives.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message.EntrustConfirmRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustSellHelper;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.net.TradeRequests;

/**
 * 
 * 委托卖出
 * 
 */
public class MarginStockSellActivity extends SellEntrustActivity {
	
	/**
	 * Created with this activity for both constructor arguments during field initialization, so it
	 * exists before onWellebexCreate runs.
	 */
	EntrustSellHelper entrustHelper = new MarginStockSellTask(this, this);
	
	@Override
	protected final void onInputPrice(String price) {
		entrustHelper.startSell(responseCallback,
				(TradeNormalEntrustView) entrustView,
				entrustView.getStockCode(),
				entrustView.getStockAccount(),
				entrustView.getExchangeType(),
				entrustView.getEntrustProp(), price);
	}

	@Override
	protected final void onQuoteInfo(String code, String sellAmount,
			String contractNo) {
		super.onQuoteInfo(code, sellAmount, contractNo);
		entrustHelper.setTargetEntrustNo(contractNo);
	}

	@Override
	protected final void resetEntrust(boolean clearContract) {
		super.resetEntrust(clearContract);
		entrustHelper.setTargetEntrustNo(null);
	}

	/**
	 * 发送请求
	 */
	@Override
	protected final void sendRequest(DatasetPacket request) {
		showProgressDialog();
		// init reads the amount, price and account from the view before resetEntrust(true) runs.
		// resetEntrust also sets the helper's target entrust number back to null.
		entrustHelper.init(entrustView.getStockCode(),
				entrustView.getExchangeType(), entrustView.getAmount(),
				entrustView.getPrice(), entrustView.getStockAccount());
		resetEntrust(true);
	}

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
	protected final String getDirectionText() {
		String direction = super.getDirectionText();
		// When the helper reports more than one sell, the trade_more_entrust text is added on a
		// new line after the direction text.
		if (entrustHelper.hasMultipleSells()) {
			return direction + "\r\n" + getString(R.string.trade_more_entrust);
		} else {
			return direction;
		}
	}

	@Override
	protected final void onReset() {
		if (isTradeEnabled()) {
			// The helper splits the amount before confirmation; confirmEntrust gets null, so no
			// request object is built here.
			entrustHelper.allocateSellAmounts(entrustView.getAmount());
			confirmEntrust(null);
		}
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(bundle);
		setBuySellFlag("2");
		submitCode = 302;
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "委托卖出";
	}
}
