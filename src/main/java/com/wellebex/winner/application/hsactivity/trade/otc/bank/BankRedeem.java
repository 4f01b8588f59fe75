/*
 * Drives a redemption entry form. On a QUERY_CODE action with a code of at least six characters,
 * onEntrustViewAction requests both the product info and the redeemable amount. handleEvent copies
 * a single-record 10300 reply into the name, end date, yield and prodta_no fields, and a 10351
 * reply into available_shares. onSubmit sends the code, prodta_no, allot_no and amount through
 * sendIdRequest. A 10313 reply toasts the serial number and calls onSubmitEx.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.ProdAllotRequest;
import com.wellebex.a.c.a.a.i.product.ProdEnableAmountRequest;
import com.wellebex.a.c.a.a.i.product.ProductInfoRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class BankRedeem extends EntrustBusiness implements
		EntrustBusinessHandler {

	public BankRedeem(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		if (event.getFunctionId() == 10300) {
			ProductInfoRequest request = new ProductInfoRequest(event.getMessageBody());
			// Fields are filled only when exactly one product matches. With zero or several
			// records the form keeps the null prodta_no set when the query was sent.
			if (request.getRecordCount() == 1) {
				getEntrustPage().setValue(TradeColumn.name,
						request.getProdName());
				getEntrustPage().setValue(TradeColumn.date,
						request.getProdEndDate());
				getEntrustPage().setValue(TradeColumn.yield,
						request.getProdpreRatio());
				getEntrustPage().setValue(TradeColumn.prodta_no,
						request.getProdtaNo());
			}
		} else if (10351 == event.getFunctionId()) {
			ProdEnableAmountRequest request = new ProdEnableAmountRequest(event
					.getMessageBody());
			String enableAmount = request.getEnableAmount();
			// TextUtils.isEmpty is true for both null and empty strings, so either is shown as 0
			// rather than leaving the field blank.
			if (TextUtils.isEmpty(enableAmount)) {
				enableAmount = "0";
			}
			getEntrustPage().setValue(TradeColumn.available_shares, enableAmount);
		} else if (10313 == event.getFunctionId()) {
			ProdAllotRequest packet = new ProdAllotRequest(event.getMessageBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" +packet.getSerialNo());
			getEntrustPage().onSubmitEx();
		}

	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String code = getEntrustPage().getValue(TradeColumn.code);
			// A null code, or one shorter than six characters, sends nothing. For example, 12345
			// is skipped and 123456 is queried.
			if (code == null || code.length() < 6) {
				return;
			}
			TradeRequests.queryProductInfo(code, getHandler());
			Handler handler = getHandler();
			// Two requests go out one after the other without waiting. Their replies are told
			// apart only by function id in handleEvent.
			ProdEnableAmountRequest request = new ProdEnableAmountRequest();
			request.setProdCode(code);
			TradeRequests.sendRequestWithFlag(request, handler, true);
			// prodta_no is cleared once the requests are sent, so the previous code's value is not
			// kept. Only a single-record 10300 reply sets it again.
			getEntrustPage().setValue(TradeColumn.prodta_no, null);
			break;
		}

	}

	@Override
	public void onSubmit() {
		// The typed amount fills the share argument of sendIdRequest. BankEarmarkRedeem makes the
		// same call with a row's enable_amount.
		TradeRequests.sendIdRequest(
				getEntrustPage().getValue(TradeColumn.code),
				getEntrustPage().getValue(TradeColumn.prodta_no),
				getEntrustPage().getValue(TradeColumn.allot_no),
				getEntrustPage().getValue(TradeColumn.amount),
				getHandler());
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}
	
	public String getListParam(){
		return "";
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView fundEntrustView = new FundOTCEntrustView(
				getContext());
		fundEntrustView.setFieldText(TradeColumn.available_shares,
				R.string.available_share);
		fundEntrustView.setFieldText(TradeColumn.amount, R.string.redeem_amount);
		return fundEntrustView;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation lists code, name, end date, yield and amount in that order. The
		// available shares are left out.
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[]{TradeColumn.code,TradeColumn.name,
				TradeColumn.date, TradeColumn.yield, TradeColumn.amount});
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

}
