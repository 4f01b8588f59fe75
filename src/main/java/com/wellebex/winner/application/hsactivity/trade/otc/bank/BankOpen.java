/*
 * Adapts the OTCOpen flow to bank products. queryCodes asks for product info with no code, and a
 * 10300 reply becomes the code choices through setCodesPacket. onSubmitOpen sends a
 * ProdtaSerialRequest for the chosen prodta_no, and its 10320 reply shows the returned serial
 * number. The list query, the entrust main view and the entrust actions return null or do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.ProdtaSerialRequest;
import com.wellebex.a.c.a.a.i.product.ProductInfoRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.net.TradeRequests;

public class BankOpen extends OTCOpen {

	public BankOpen(WinnerTradeEntrustPage page) {
		super(page);
	}
	
	@Override
	public void handleEvent(ResponseEvent event) {

		// The parent handler runs first for every event, so the cases below add behaviour to it
		// and do not replace it.
		super.handleEvent(event);
		
		// Function ids other than 10300 and 10320 get only the parent's handling.
		switch (event.getFunctionId()) {
		case 10300:
			// The reply body is rewrapped in the request type so its fields can be read through
			// the same packet class.
			ProductInfoRequest request = new ProductInfoRequest(event.getMessageBody());
			setCodesPacket(request);
			break;
		case 10320:
			ProdtaSerialRequest serialReq = new ProdtaSerialRequest(event.getMessageBody());
			showSuccess(serialReq.getSerialNo());
			break;
		}

	}

	protected void queryCodes() {
		TradeRequests.queryProductInfo(null, getHandler());
	}

	protected void onSubmitOpen(String prodtaNo) {
		
		ProdtaSerialRequest packet = new ProdtaSerialRequest();
		
		packet.setProdtaNo(prodtaNo);
		
		TradeRequests.sendRequestWithFlag(packet, getHandler(), false);
		
	}
	
	public String getListParam(){
		return null;
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return null;
	}

	/**
	 * BankPurchase answers true to this check, while this open flow answers false.
	 */
	@Override
	public boolean checkEtcContract() {
		return false;
	}

}
