/*
 * Runs a buy entry screen built on ThridMarketBuyEntrustView. Funds and buy-amount actions send
 * queries, and submit sends an order from the page's code and prodta_no. A reply with function id
 * 405 writes its enable balance into available_funds. All requests use the handler from
 * getHandler(), which carries replies to handleEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;

public class SecuritiesPriceBuy extends EntrustBusiness implements EntrustBusinessHandler {

	public SecuritiesPriceBuy(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new ThridMarketBuyEntrustView(getContext());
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
		// Only code and prodta_no are passed. The other four order arguments are empty strings.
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
		// The unit query adds prodta_no and "OB" to the code. Any other action does nothing.
		if (action == EntrustAction.QUERY_AVAILABLE_FUNDS) {
			TradeRequests.queryMoney(getHandler());
		} else if(action == EntrustAction.QUERY_AVAILABLE_BUY_AMOUNT){
			TradeRequests.sendUnitRequest(getEntrustPage().getValue(TradeColumn.code),getEntrustPage().getValue(TradeColumn.prodta_no),"OB",getHandler());
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		// Only function id 405 is read. The unit request's reply is not handled here.
		if (405 == event.getFunctionId()) {
			AssetBalanceRequest packet = new AssetBalanceRequest(event.getMessageBody());
			getEntrustPage().setValue(TradeColumn.available_funds, packet.getEnableBalance());
		}
	}
}
