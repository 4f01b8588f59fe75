/*
 * Runs on the UI thread with a FundEnableRequest result and decides whether the user may go on.
 * Enable flag "1" requests the contract list directly. Flag "0" or an empty flag shows a risk
 * alert: its OK button continues through RiskAlertOkListener, and its cancel button stops the
 * flow. Any other non-empty flag does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.wellebex.sdk.common.message.packet.push.PushBaseRequest;
import com.wellebex.a.c.a.a.i.entrust.FundEnableRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.ConnectionManager;

final class RiskCheckRunnable2 implements Runnable {
	final FundAgreementSigner owner;
	final FundEnableRequest result;

	RiskCheckRunnable2(FundAgreementSigner fundagreementsigner, FundEnableRequest fundenablerequest) {
		owner = fundagreementsigner;
		result = fundenablerequest;
	}

	@Override
	public final void run() {
		String enableFlag = result.getEnableFlag();

		if (!TextUtils.isEmpty(enableFlag)) {
			// With flag "1" and needSign false, nothing is sent and callback is not called here.
			if (enableFlag.equals("1")) {
				if (owner.needSign) {
					PushBaseRequest request = new PushBaseRequest(729004);
					request.putString("prod_code", owner.fundCode);
					ConnectionManager.sendAsync(request, owner.responseHandler);
				}
				return;
			} else if (enableFlag.equals("0")) {
				// A finishing activity gets no alert, which ends the flow.
				if (owner.activity.isFinishing()) {
					return;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
				builder.setTitle(R.string.fund_risk_alert_title);
				// The server's error text is preferred, and the fund_risk_is_overload string is
				// used when that text is empty.
				if (!TextUtils.isEmpty(result.getErrorInfo())) {
					builder.setMessage(result.getErrorInfo());
				} else {
					builder.setMessage(R.string.fund_risk_is_overload);
				}
				// 点击确定后后续流程
				RiskAlertOkListener riskalertoklistener = new RiskAlertOkListener(owner);
				// OK keeps the flow going even after the warning, branching on needSign inside
				// RiskAlertOkListener.
				builder.setPositiveButton(R.string.fund_risk_alert_ok_btn, riskalertoklistener);
				RiskAlertCancelListener2 riskalertcancellistener2 = new RiskAlertCancelListener2(owner);
				builder.setNegativeButton(R.string.fund_risk_alert_cancel_btn, riskalertcancellistener2);
				builder.show();

				return;
			}
		} else {
			// An empty flag is treated like "0": the same alert is built with the same buttons.
			if (owner.activity.isFinishing()) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
			builder.setTitle(R.string.fund_risk_alert_title);
			if (!TextUtils.isEmpty(result.getErrorInfo())) {
				builder.setMessage(result.getErrorInfo());
			} else {
				builder.setMessage(R.string.fund_risk_is_overload);
			}
			// 点击确定后后续流程
			RiskAlertOkListener riskalertoklistener = new RiskAlertOkListener(owner);
			builder.setPositiveButton(R.string.fund_risk_alert_ok_btn, riskalertoklistener);
			RiskAlertCancelListener2 riskalertcancellistener2 = new RiskAlertCancelListener2(owner);
			builder.setNegativeButton(R.string.fund_risk_alert_cancel_btn, riskalertcancellistener2);
			builder.show();

			return;
		}

	}
}
