/*
 * Handles server replies for the fund account-opening screen. Each successful ResponseEvent
 * becomes state on the activity, and any view change is posted through runOnUiThread. Function
 * 7417 fills the company spinner, 7418 reports the account-opening outcome, and 415 prefills the
 * client's details. When the event itself fails, its error text is shown as a toast. The handler
 * writes fundCompanyRequest, userInfo and WaringDialogMessage directly on the activity it was
 * built with.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.a.c.a.a.i.entrust.ExchangeQueryRequest;
import com.wellebex.sdk.comm.model.packet.trade.fund.OpenAccountRequest;
import com.wellebex.trade.request4.ClientInfoResult;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.net.ConnectionManager;

final class FundOpenAccountHandler extends Handler {
	
	final FundOpenAccountActivity activity;
	
	FundOpenAccountHandler(FundOpenAccountActivity activity){
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Messages whose obj is not a ResponseEvent are ignored. Any reply ends the progress
		// dialog before it is examined, whatever its outcome.
		if (msg.obj instanceof ResponseEvent) {
			activity.dismissProgressDialog();
			ResponseEvent event = (ResponseEvent) msg.obj;
			byte[] data = event.getMessageBody();
			int functionNo = event.getFunctionId();

			if (ConnectionManager.isSuccess(event)) {
				switch (functionNo) {
				case 7417:
					activity.fundCompanyRequest = new ExchangeQueryRequest(
							data);
					// An empty result sets fundCompanyRequest back to null and returns early, so
					// the spinner keeps whatever adapter it had before.
					if (activity.fundCompanyRequest.getRecordCount() == 0) {
						activity.fundCompanyRequest = null;
						return;
					}
					activity.fundCompanyRequest.clearRecords();
					// The array is sized from the record count. The moveNext loop then fills one
					// exchange name per record, in record order.
					CharSequence items[] = new CharSequence[activity.fundCompanyRequest
							.getRecordCount()];
					int i = 0;
					while (activity.fundCompanyRequest.moveNext()) {
						items[i] = activity.fundCompanyRequest.getExchangeName();
						i++;
					}

					ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
							activity, android.R.layout.simple_spinner_item, items);
					adapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// Setting the adapter touches a view, so it is handed to the UI thread rather
					// than done here.
					activity.runOnUiThread(new SetAdapterRunnable(this,adapter));
					break;
				case 7418:
					OpenAccountRequest checkInfoResp = new OpenAccountRequest(
							data);
					// An error number of "0" shows the success dialog. Any other value stores the
					// server's error text on the activity for the warning dialog.
					if (checkInfoResp.getErrorNo().equals("0")) {
						activity.runOnUiThread(new OpenAccountSuccessRunnable(this));
					} else {
						activity.WaringDialogMessage = checkInfoResp.getErrorInfo();
						activity.runOnUiThread(new ShowDialogRunnable2(this));
					}
					break;

				case 415: //客户信息查询
					activity.userInfo = new ClientInfoResult(
							data);
					// The form is prefilled only when there is no error and exactly one record.
					// Zero or several records set userInfo back to null and leave the form
					// untouched.
					if (activity.userInfo.getErrorNo().equals("0") && activity.userInfo.asObject() != null) {
						activity.userInfo.clearRecords();
						if(activity.userInfo.getRecordCount() == 1){
							String accountNumber = activity.userInfo.getClientName();
							String idNumber = activity.userInfo.getIdNo();
							String postCode = activity.userInfo.getZipcode();
							String cellNumber = activity.userInfo
									.getMobileTelephone();
							String postCode2 = activity.userInfo.getPhoneCode();
							activity.runOnUiThread(new FundAccountInfoRunnable(this,
									accountNumber, idNumber, postCode,
									cellNumber, postCode2));
						}else{
							activity.userInfo = null;
						}
					} else {
						activity.showToast(activity.userInfo.getErrorInfo());
					}
					break;
				}
			} else {
				activity.showToast(event.getErrorInfo());
			}
		}
	}
	
}
