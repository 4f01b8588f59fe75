/*
 * Drives an entrust page that submits a transfer of transaction type "02" against a bank picked
 * from a server-supplied list. On VIEW_INIT it attaches the bank spinner listener and sends the
 * bank-list request. handleEvent turns that reply into spinner rows kept in bankQuery, and later
 * reports the submit reply. onSubmit reads the selected row, the password and the amount, so it
 * depends on the bank-list reply having arrived.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.packet.message.trade.request.BankAccountRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.BankTransferRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.CulturalGoldTransView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoldTransApply extends EntrustBusiness implements EntrustBusinessHandler {
	
	/**
	 * Parsed bank-list reply whose record order matches the spinner rows; onSubmit moves it to the
	 * selected index.
	 */
	BankAccountRequest bankQuery;
	private AdapterView.OnItemSelectedListener bankSelectedListener = new TransApplySpinnerListener(this);
	
	public GoldTransApply(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}
	@Override
	public boolean checkEtcContract() {
		return false;
	}
	@Override
	public String getEntrustConfirmMsg() {
		// Lists the same fields onSubmit sends.
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[] { TradeColumn.bank, TradeColumn.account, TradeColumn.amount });
	}
	@Override
	public String getListParam() {
		return null;
	}
	@Override
	public void handleEvent(ResponseEvent event) {
		if(28600 == event.getFunctionId()){
			bankQuery = new BankAccountRequest(event.getMessageBody());
			bankQuery.clearRecords();
			List<String> list = new ArrayList<String>();
			while(bankQuery.moveNext()){
				// Each record becomes one row such as "[3]X" for bank number 3 named X.
				list.add("[" + bankQuery.getBankNo() + "]" + bankQuery.getBankName());
			}
			ArrayAdapter<String> datas = new ArrayAdapter<String>(getContext(),
				     android.R.layout.simple_spinner_item, list);
			datas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().getSpinner(TradeColumn.bank).setAdapter(datas);
		}  else if (28602 == event.getFunctionId()) {
			BankTransferRequest rep = new BankTransferRequest(event.getMessageBody());
			// An empty or "0" error number is success: the serial number is shown and the page's
			// onSubmitEx runs; otherwise the server's error text is shown.
			if (StringUtils.isEmpty(rep.getErrorNo()) || rep.getErrorNo().equals("0")) {
				StringUtils.showToast(getContext(), "委托成功，委托号：" + rep.getSerialNo());
				getEntrustPage().onSubmitEx();
			} else {
				StringUtils.showToast(getContext(), rep.getErrorInfo());
			}
		}
	}
	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new CulturalGoldTransView(getEntrustPage());
	}
	@Override
	public void onEntrustViewAction(
			EntrustAction event) {
		if(EntrustAction.VIEW_INIT == event){
			getEntrustPage().getSpinner(TradeColumn.bank).setOnItemSelectedListener(bankSelectedListener);
			// Sent after the listener is attached; the reply is handled in handleEvent's bank-list
			// branch.
			TradeRequests.sendRequest(new BankAccountRequest(), getHandler());
		}
			
	}
	@Override
	public DatasetPacket onListQuery() {
		return null;
	}
	@Override
	public void onSubmit() {
		int pos = getEntrustPage().getSpinner(TradeColumn.bank).getSelectedItemPosition();
		// Aligns bankQuery with the chosen row so getBankNo returns that bank.
		bankQuery.setIndex(pos);
		String passWord = getEntrustPage().getSpinnerValue(TradeColumn.account);
		String amount = getEntrustPage().getValue(TradeColumn.amount);
		// Unlike the transfer-in page, the amount column is read directly and the type is "02",
		// matching GoldTransApplyEntrust and its history builder.
		TradeRequests.sendCodeDetail(bankQuery.getBankNo(), passWord, amount, "02", getHandler());
	}

}
