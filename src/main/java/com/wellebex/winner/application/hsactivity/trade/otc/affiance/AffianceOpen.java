/*
 * Extends the OTC open flow for this product set. queryCodes asks for product pre-ratio data. The
 * 8100 response that comes back is handed to the base class as the code list. onSubmitOpen then
 * sends a ProdtaSerialRequest for the chosen TA number, and an 8120 response is parsed as that
 * same packet type to show the returned serial number.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.fund.ProdPreRatioQuery;
import com.wellebex.a.c.a.a.i.fund.ProdtaSerialRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.net.TradeRequests;

public class AffianceOpen extends OTCOpen {

	public AffianceOpen(WinnerTradeEntrustPage page) {
		super(page);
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
	public void handleEvent(ResponseEvent event) {
		// The base handler runs first, so these two function IDs are processed in addition to
		// whatever OTCOpen itself does with the event.
		super.handleEvent(event);

		// The message body is parsed into a ProdPreRatioQuery and passed to setCodesPacket, which
		// gives the base page its list of codes.
		if (8100 == event.getFunctionId()) {
			ProdPreRatioQuery request = new ProdPreRatioQuery(event.getMessageBody());
			this.setCodesPacket(request);

		} else if (8120 == event.getFunctionId()) {
			ProdtaSerialRequest request = new ProdtaSerialRequest(event.getMessageBody());
			this.showSuccess(request.getSerialNo());
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return null;
	}

	@Override
	public void onEntrustViewAction(EntrustAction entrustAction) {

	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}

	/**
	 * Only the TA number is placed on the packet. The send passes false as its flag, the same
	 * value used by the other submit paths in this package.
	 */
	@Override
	protected void onSubmitOpen(String prodtaNo) {
		Handler handler = getHandler();

		ProdtaSerialRequest packet = new ProdtaSerialRequest();
		packet.setProdtaNo(prodtaNo);

		TradeRequests.sendRequestWithFlag(packet, handler, false);
	}

	/**
	 * A null code is passed to the pre-ratio query, unlike AffianceSubscription, which passes the
	 * code the user typed.
	 */
	@Override
	public void queryCodes() {
		Handler handler = getHandler();
		TradeRequests.queryProductPreRatio(null, handler);
	}
}
