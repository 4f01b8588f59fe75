/*
 * Reuses the BankSubscription entry form for purchases and changes only the request, the label and
 * the contract answer. onSubmit builds a ProdBalanceRequest from the code, prodta_no and amount
 * fields. handleEvent adds a 10312 reply case that toasts the serial number and then calls
 * onSubmitEx. The amount field is relabelled purchase_amount, and checkEtcContract answers true.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.os.Handler;

import com.wellebex.a.c.a.a.i.product.ProdBalanceRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class BankPurchase extends BankSubscription{
	public BankPurchase(WinnerTradeEntrustPage page) {
		super(page);
	}
	
	public void handleEvent(ResponseEvent event) {
		// The parent still handles the 10300 product info, 405 funds and 10311 replies, so code
		// lookup and the available funds display keep working on this page.
		super.handleEvent(event);
		
		if (10312 == event.getFunctionId()) {
			ProdBalanceRequest packet = new ProdBalanceRequest(event.getMessageBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" +packet.getSerialNo());
			getEntrustPage().onSubmitEx();
		}

	}

	/**
	 * This method has the same signature as BankSubscription.onSubmit, so submitting on this class
	 * sends a ProdBalanceRequest and not the parent's ProdHoldRequest.
	 */
	public void onSubmit() {
		String code = getEntrustPage().getValue(TradeColumn.code);
		String prodta_no = getEntrustPage().getValue(TradeColumn.prodta_no);		
		String balance = getEntrustPage().getValue(TradeColumn.amount);
		
		Handler handler = getHandler();
		ProdBalanceRequest request = new ProdBalanceRequest();
		request.setProdtaNo(prodta_no);
		request.setProdCode(code);
		request.setEntrustBalance(balance);
		TradeRequests.sendRequestWithFlag(request, handler, false);

	}
	
	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The cast holds because the parent builds a FundOTCEntrustView, including the
		// finance_code prefill from the intent.
		FundOTCEntrustView fundEntrustView = (FundOTCEntrustView)super.onCreateEntrustMain();
		fundEntrustView.setFieldText(TradeColumn.amount, R.string.purchase_amount);
		return fundEntrustView;

	}
	@Override
	public boolean checkEtcContract() {
		return true;
	}
}
