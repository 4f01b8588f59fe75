/*
 * Drives the subscription entry form that BankPurchase extends. onCreateEntrustMain builds a
 * FundOTCEntrustView and prefills the code from the launching intent's finance_code extra. A
 * QUERY_CODE action with a code of at least six characters requests product info, and
 * QUERY_AVAILABLE_FUNDS requests the money balance. handleEvent spreads a single-record 10300
 * reply over the product, risk and e-contract fields, puts a 405 reply into available_funds, and
 * turns a 10311 reply into a serial-number toast followed by onSubmitEx. onSubmit sends a
 * ProdHoldRequest built from code, prodta_no and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.content.Intent;
import android.os.Handler;
import android.text.Selection;
import android.widget.EditText;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.a.c.a.a.i.product.ProdHoldRequest;
import com.wellebex.a.c.a.a.i.product.ProductInfoRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class BankSubscription extends EntrustBusiness implements
		EntrustBusinessHandler {

	public BankSubscription(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		if (event.getFunctionId() == 10300) {
			ProductInfoRequest request = new ProductInfoRequest(event.getMessageBody());
			// Exactly one record is required. Otherwise prodta_no stays null from the QUERY_CODE
			// step, and onSubmit then reads that null.
			if (request.getRecordCount() == 1) {
				getEntrustPage().setValue(TradeColumn.name,
						request.getProdName());
				getEntrustPage().setValue(TradeColumn.date,
						request.getProdEndDate());
				getEntrustPage().setValue(TradeColumn.yield,
						request.getProdpreRatio());
				getEntrustPage().setValue(TradeColumn.prodta_no,
						request.getProdtaNo());
				// Risk level and e-contract values are stored only by this handler, not by the one
				// in BankRedeem.
				getEntrustPage().setValue(TradeColumn.prodrisk_level,
						request.getProdriskLevel());
				getEntrustPage().setValue(TradeColumn.econtract_flag, request.getEcontractFlag());
				getEntrustPage().setValue(TradeColumn.econtract_content, request.getEcontractContent());
			}
		} else if (event.getFunctionId() == 405) {
			AssetBalanceRequest request = new AssetBalanceRequest(event.getMessageBody());
			// With no records, available_funds keeps whatever value it held before.
			if (request.getRecordCount() > 0) {
				getEntrustPage().setValue(TradeColumn.available_funds,
						request.getEnableBalance());
			}
		} else if (10311 == event.getFunctionId()) {
			ProdHoldRequest packet = new ProdHoldRequest(event.getMessageBody());
			StringUtils.showToast(getContext(),"委托成功，委托号：" +packet.getSerialNo());
			// onSubmitEx runs after the toast, the same order BankPurchase and BankRedeem follow
			// after their own success replies.
			getEntrustPage().onSubmitEx();
		}
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		switch (action) {
		case QUERY_CODE:
			String code = getEntrustPage().getValue(TradeColumn.code);
			// A null code, or one under six characters, sends nothing. For example, 12345 is
			// skipped and 123456 is queried.
			if (code == null || code.length() < 6) {
				return;
			}
			TradeRequests.queryProductInfo(code, getHandler());
			// Clearing prodta_no drops the previous product's value until a matching 10300 reply
			// fills it again.
			getEntrustPage().setValue(TradeColumn.prodta_no, null);
			break;
		case QUERY_AVAILABLE_FUNDS:
			TradeRequests.queryMoney(getHandler());
			break;
		}
	}

	@Override
	public void onSubmit() {
		// Form values go into the request as the strings the page holds. No parsing or range check
		// happens here.
		String code = getEntrustPage().getValue(TradeColumn.code);
		String prodta_no = getEntrustPage().getValue(TradeColumn.prodta_no);		
		String balance = getEntrustPage().getValue(TradeColumn.amount);
		
		Handler handler = getHandler();
		ProdHoldRequest request = new ProdHoldRequest();
		request.setProdtaNo(prodta_no);
		request.setProdCode(code);
		request.setEntrustBalance(balance);
		TradeRequests.sendRequestWithFlag(request, handler, false);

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

		FundOTCEntrustView view = new FundOTCEntrustView(getContext());
		Intent data = getEntrustPage().getIntent();
		// Without a launching intent, nothing is prefilled.
		if(data != null){
			String finance_code = data.getStringExtra("finance_code");
			// setText runs even when finance_code is null. Only the cursor move is guarded,
			// because it needs the string's length.
			view.getLabelView(TradeColumn.code).setText(finance_code);
			if (finance_code != null) {
				// The cast assumes the code label view is an EditText. The cursor is placed at the
				// end, so after a six-character code it sits at index 6.
				Selection.setSelection(((EditText)view.getLabelView(TradeColumn.code)).getText(),
					finance_code.length());
			}
		}
		return view;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// BankRedeem builds the same five-column confirmation, so changing the order here leaves
		// that page unchanged.
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[]{TradeColumn.code,TradeColumn.name,
				TradeColumn.date, TradeColumn.yield, TradeColumn.amount});
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

}
