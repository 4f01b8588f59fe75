/*
 * Runs a sale entry screen built on ThridMarketDefiniteSaleEntrustView. View actions start a money
 * or enable-amount query, and submit sends the order built from the page's code and prodta_no. A
 * reply with function id 10451 fills available_sale_amount on the page. All requests share the
 * handler from getHandler(), so their replies return to handleEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.EnableAmountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketDefiniteSaleEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;

public class SecuritiesDefiniteSale extends EntrustBusiness implements EntrustBusinessHandler {

	public SecuritiesDefiniteSale(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new ThridMarketDefiniteSaleEntrustView(getContext());
	}

	@Override
	public View onCreateEntrustViews() {
		return null;
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}
	
	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void onSubmit() {
		// Only code and prodta_no come from the page. The other order arguments are empty strings.
		TradeRequests.sendFinanceOrder(
				getEntrustPage().getValue(TradeColumn.code), "",
				getEntrustPage().getValue(TradeColumn.prodta_no), "", "", "", getHandler());
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		// Funds and amount queries are the only two handled actions, and any other action is
		// dropped.
		if (action == EntrustAction.QUERY_AVAILABLE_FUNDS) {
			TradeRequests.queryMoney(getHandler());
		}else if(action == EntrustAction.QUERY_AVAILABLE_BUY_AMOUNT){
			// The QUERY_AVAILABLE_BUY_AMOUNT action sends an enable-amount query keyed on the code
			// alone, without prodta_no. The reply is read in handleEvent.
			TradeRequests.queryEnableAmount(getEntrustPage().getValue(TradeColumn.code),getHandler());
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		// Only function id 10451 is read, and its enable amount goes into available_sale_amount.
		// The 405 funds reply is not handled here, so available_funds is not set by this class.
		if (10451 == event.getFunctionId()) {
			EnableAmountQuery packet = new EnableAmountQuery(event.getMessageBody());
			getEntrustPage().setValue(TradeColumn.available_sale_amount, packet.getEnableAmount());
		}
	}
}
