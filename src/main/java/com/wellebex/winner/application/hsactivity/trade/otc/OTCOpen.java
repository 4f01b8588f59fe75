/*
 * Base for OTC account-opening pages that list products the client has not opened yet and submit
 * the chosen one. onCreateEntrustViews sends an exchange query and asks the subclass for product
 * codes through queryCodes. The subclass hands its codes to setCodesPacket, while the exchange
 * reply arrives in handleEvent; the spinner is rebuilt whenever both are present. onSubmit passes
 * the selected code to onSubmitOpen, and showSuccess re-queries so the list refreshes.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.entrust.ExchangeQueryRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class OTCOpen extends EntrustBusiness implements EntrustBusinessHandler{
	
	private DatasetPacket codesPacket;
	private ExchangeQueryRequest exchangeQuery;
	
	private Spinner codeSpinner;
	
	private List<HashMap<String, String>> codeList;
	private final String codeKey = "prodta_no";
	private final String nameKey = "prod_name";
	
	public OTCOpen(WinnerTradeEntrustPage trade) {
		super(trade);
	}
	
	/**
	 * Matches the code against each exchange record's fund company. A null code counts as opened,
	 * and no exchange data yet counts as not opened.
	 */
	private boolean hasOpen(String prodtaNo) {
		if (prodtaNo == null) {
			return true;
		}
		if (exchangeQuery == null) {
			return false;
		}
		exchangeQuery.clearRecords();
		while(exchangeQuery.moveNext()) {
			String fundCompany = exchangeQuery.getFundCompany();
			if (prodtaNo.equals(fundCompany)) {
				return true;
			}
		}
		return false;
	}
	
	private void initSecuCodeSpinner() {
		// Both responses are needed, and whichever arrives second builds the list, so their
		// arrival order does not matter.
		if (exchangeQuery == null || codesPacket == null) {
			return;
		}
		if (null == codeList) {
			codeList = new ArrayList<HashMap<String, String>>();
		}else {
			codeList.clear();
		}
		codesPacket.clearRecords();
		while(codesPacket.moveNext()) {
			String prodtaNo = codesPacket.getString(codeKey);
			if (prodtaNo == null) {
				continue;
			}
			// Products already opened are left out, so spinner positions index codeList directly.
			if (hasOpen(prodtaNo)) {
				continue;
			}
			HashMap<String, String> map = new HashMap<String, String>(2);
			map.put(codeKey, prodtaNo);
			map.put(nameKey, codesPacket.getString(nameKey));
			codeList.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(getContext(),
				codeList, android.R.layout.simple_spinner_item,
				new String[] { nameKey }, new int[] { android.R.id.text1 });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		codeSpinner.setAdapter(adapter);
	}

	@Override
	public String getEntrustConfirmMsg() {
		// getSelectedItemPosition gives -1 when nothing is selected, for example when every
		// product is already opened and the list is empty.
		int position = codeSpinner.getSelectedItemPosition();
		if (codeList == null || position < 0) {
			return null;
		}
		HashMap<String, String> map = codeList.get(position);
		if (map == null) {
			return null;
		}
		return getEntrustPage().getText(R.string.product_code) + ":" + map.get(codeKey);
	}
	
	@Override
	public void handleEvent(ResponseEvent event) {
		// Only function 7417 is handled; it is parsed as the exchange query and the spinner is
		// rebuilt.
		if (event.getFunctionId() == 7417) {
			exchangeQuery = new ExchangeQueryRequest(event.getMessageBody());
			initSecuCodeSpinner();
		}
	}
	
	@Override
	public View onCreateEntrustViews() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.otc_securities_open_activity, null);
		codeSpinner = (Spinner) view.findViewById(R.id.trade_otc_codes);
		getEntrustPage().setSubmitText("开户");
		TradeRequests.sendRequestWithFlag(new ExchangeQueryRequest(), getHandler(), false);
		queryCodes();
		return view;
	}

	@Override
	public void onSubmit() {
		// Uses the same position guard as getEntrustConfirmMsg, so an empty list submits nothing.
		int position = codeSpinner.getSelectedItemPosition();
		if (codeList == null || position < 0) {
			return;
		}
		HashMap<String, String> map = codeList.get(position);
		if (map == null) {
			return;
		}
		onSubmitOpen(map.get(codeKey));
	}
	
	protected abstract void onSubmitOpen(String code);
	protected abstract void queryCodes();
	
	protected final void setCodesPacket(DatasetPacket packet) {
		this.codesPacket = packet;
		initSecuCodeSpinner();
	}
	
	protected final void showSuccess(String entrustNo) {
		StringUtils.showToast(getContext(), "委托成功，委托号：" + entrustNo);
		// Re-queries so a freshly opened product drops out of the spinner.
		TradeRequests.sendRequestWithFlag(new ExchangeQueryRequest(), getHandler(), false);
	}

}
