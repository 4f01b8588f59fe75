/*
 * Runs a sale entry screen built on ThridMarketSaleEntrustView. Only the sale-amount action starts
 * a query, and its 10451 reply fills available_sale_amount through handleEvent. Submit sends an
 * order from the page's code and prodta_no, with its other arguments left empty.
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
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketSaleEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;

public class SecuritiesIntentionSale extends EntrustBusiness implements EntrustBusinessHandler {

	public SecuritiesIntentionSale(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new ThridMarketSaleEntrustView(getContext());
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
		// The code and prodta_no are read from the page at submit time, so they reflect whatever
		// the view holds then.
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
		// Only QUERY_AVAILABLE_SALE_AMOUNT is handled. A funds action does nothing on this screen.
		if(action == EntrustAction.QUERY_AVAILABLE_SALE_AMOUNT){
			TradeRequests.queryEnableAmount(getEntrustPage().getValue(TradeColumn.code),getHandler());
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		// A 10451 reply fills available_sale_amount with its enable amount. Other replies are
		// ignored.
		if (10451 == event.getFunctionId()) {
			EnableAmountQuery packet = new EnableAmountQuery(event.getMessageBody());
			getEntrustPage().setValue(TradeColumn.available_sale_amount, packet.getEnableAmount());
		}
	}
}
