/*
 * Opens an agency account. Building the main view first shows a risk disclosure dialog, then
 * returns a protocol view filled with locally read agreement text. Submitting sends request 225
 * with account_data_char "O". handleEvent treats a 225 reply with an empty or "0" error number as
 * success and shows a dialog whose button hands off to NextActivityClickListener. The list and
 * confirm-message hooks return null, and checkEtcContract returns false.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;

public class BjhgAgencyApplyBusiness extends EntrustBusiness 
							   implements EntrustBusinessHandler {

	public BjhgAgencyApplyBusiness(WinnerTradeEntrustPage context) {
		super(context);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The risk dialog is shown before the protocol view is built, so it covers the page as
		// soon as the main view is created. Because it is not cancelable, only its agree or reject
		// buttons dismiss it, and reject goes to FinishClickListener.
		showRisk();
		
		TradeProtocolView mainView = new TradeProtocolView(getContext());
		
		mainView.setFieldText(TradeColumn.protocol_content, AgencyProtocolHelper.readLocalFile("url_agency_protocol"));
		
		return mainView;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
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
		TradeRequest request = new TradeRequest(225);
		// Only the flag "O" is sent; no value from the protocol view goes into the request.
		request.putString("account_data_char", "O");
		TradeRequests.sendRequestWithFlag(request,getHandler(),false);
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void handleEvent(ResponseEvent data) {
		if (225 ==data.getFunctionId()) {
			TradeRequest response = new TradeRequest(data.getMessageBody());
			// An empty error number counts as success along with "0". Any other error number, or a
			// reply to another function, ends here with nothing shown.
			if(TextUtils.isEmpty(response.getErrorNo()) || response.getErrorNo().equals("0")) {
				Context ctx = getContext();
				new AlertDialog.Builder(ctx)
					.setCancelable(false)
					.setMessage("开通成功")
					.setPositiveButton("确定", new NextActivityClickListener(this))
					.show();
			}
		} 
	}
	
	private void showRisk() {
		new AlertDialog.Builder(getContext()).setTitle("风险揭示书")
			.setCancelable(false)
			.setMessage(AgencyProtocolHelper.readLocalFile("url_agency_risk"))
			.setPositiveButton("同意",null)
			.setNegativeButton("拒绝", new FinishClickListener(this))
			.show();
	}
}
