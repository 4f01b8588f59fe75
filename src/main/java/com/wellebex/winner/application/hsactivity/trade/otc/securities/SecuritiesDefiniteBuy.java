/*
 * Runs a buy entry screen built on ThridMarketDefiniteBuyEntrustView. It turns view actions into
 * fund or unit queries, sends the order on submit, and writes the available funds back onto the
 * page. Values are read from the page's TradeColumn fields and passed into TradeRequests calls,
 * each of which uses the handler from getHandler(). Replies are read in handleEvent. The methods
 * that return null or false leave those hooks of the base screen unused.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketDefiniteBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;

public class SecuritiesDefiniteBuy extends EntrustBusiness implements EntrustBusinessHandler {

	public SecuritiesDefiniteBuy(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new ThridMarketDefiniteBuyEntrustView(getContext());
	}

	@Override
	public View onCreateEntrustViews() {
		// Returns null, so this screen offers no extra entrust view besides the main one.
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
		// Only the page's code and prodta_no are passed. Every other order argument is an empty
		// string, so nothing else entered on the page goes into this request.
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
		// Only these two actions start a query, and any other action does nothing. The unit query
		// passes code, prodta_no and the fixed "OB" argument.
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
		// Only replies with function id 405 are read. Their enable balance fills available_funds,
		// and every other reply is ignored here.
		if (405 == event.getFunctionId()) {
			AssetBalanceRequest packet = new AssetBalanceRequest(event.getMessageBody());
			getEntrustPage().setValue(TradeColumn.available_funds, packet.getEnableBalance());
		}
	}
}
