/*
 * Handles trade replies for the agreement status screen. A 7470 reply fills the agreement number,
 * action spinner and expiry fields. A 7471 or 7476 reply only shows a success toast. The progress
 * dialog is dismissed on completion and on every message.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;

import com.wellebex.trade.request4.FundInfoResponse;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class AgreementStatusCallback extends DataResponseHandler {
	final AgreementStatusActivity activity;

	AgreementStatusCallback(AgreementStatusActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onComplete() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onMessage(Message msg) {
		ResponseEvent response = (ResponseEvent) msg.obj;
		int funcId = response.getFunctionId();
		byte[] resultRaw = response.getMessageBody();
		activity.dismissProgressDialog();
		if (funcId == 7470) {
			FundInfoResponse request = new FundInfoResponse(resultRaw);
			// A nonzero return code skips all field updates.
			if (response.getReturnCode() == 0) {
				String dateText = request.getPauseExpiryDate();
				activity.agreementNo = request.getFundCode();
				String statusText = request.getOfcashStatus();
				// A status other than the normal or paused code leaves the spinner where it was.
				if (statusText.equals(AgreementStatusActivity.normalStatusCode)) {
					activity.actionSpinner.setSelection(0);
				} else if (statusText.equals(AgreementStatusActivity.pausedStatusCode)) {
					activity.actionSpinner.setSelection(1);
				}
				// 如果期限是0，就是长期有效
				if (dateText.matches("[-+]?0+")) {
					activity.longTermCheck.setChecked(true);
				} else {
					activity.dateEdit.setText(dateText);
				}
			}
		} else {
			if (funcId == 7471 || funcId == 7476) {
				// Other function ids get no toast, only the dialog dismissal.
				StringUtils.showToast(activity.getResources().getString(R.string.success));
			}
		}
		activity.dismissProgressDialog();
	}
}
