/*
 * Adapts the OTCOpen flow, which loads a product code list and opens an account for a chosen
 * prodta_no. queryCodes sends the list request, and a 10400 reply is stored with setCodesPacket.
 * onSubmitOpen sends a ProdtaSerialMessage, and a 10420 reply shows its serial number through
 * showSuccess. Both requests use the handler from getHandler(), so their replies reach
 * handleEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.ProdInfoMessage;
import com.wellebex.trade.fund.message.ProdtaSerialMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.net.TradeRequests;

public class SecuritiesOpen extends OTCOpen{

	public SecuritiesOpen(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// Returns null, so this class supplies no main entrust view of its own.
		return null;
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}


	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getListParam() {
		return null;
	}
	
	@Override
	public void onEntrustViewAction(EntrustAction action) {
	}

	@Override
	protected void onSubmitOpen(String prodtaNo) {
		Handler handler = getHandler();
		ProdtaSerialMessage request = new ProdtaSerialMessage();
		request.setProdtaNo(prodtaNo);
		TradeRequests.sendRequestWithFlag(request, handler, false);
	}
	
	@Override
	protected void queryCodes(){
		// 查询产品代码列表
		TradeRequests.sendAndReturnMoney(null, getHandler());
	}
	
	@Override
	public void handleEvent(ResponseEvent event) {
		// The parent's handling runs first, before the ids below are checked.
		super.handleEvent(event);
		// A 10400 reply becomes the code list, and a 10420 reply yields the serial number to show.
		// Other ids get only the parent's handling.
		if (10400 == event.getFunctionId()) {
			//成功获取产品信息列表
			setCodesPacket(new ProdInfoMessage(event.getMessageBody()));
		}else if (10420 == event.getFunctionId()) {
			//成功获取流水号
			showSuccess(new ProdtaSerialMessage(event.getMessageBody()).getSerialNo());
		}
		
	}
}
