/*
 * Shows the outcome of a client/fund risk match on the UI thread. The result's enable flag decides
 * what happens. "1" sends the risk flag to resultHandler under corp_valid_flag; "0" asks whether
 * to continue despite the mismatch; an empty flag shows a message whose only button dismisses it.
 * Any other non-empty value does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.i.entrust.FundEnableRequest;
import com.wellebex.stockwinner.hbtjs.R;

final class FundRiskResultRunnable implements Runnable{

	final FundEnableRequest result;
	
	final FundRiskChecker controller;
	
	FundRiskResultRunnable(FundRiskChecker controller, FundEnableRequest result) {
		this.controller = controller;
		this.result = result;
	}
	
	@Override
	public final void run() {
		//风险匹配结果
		String overload = result.getRiskFlag();//超载标志

		String validFlag = result.getEnableFlag();//有效标志
		 // The risk flag, not the enable flag, is the value forwarded to resultHandler on both the
		 // "1" and the "0" paths.
		 if (!TextUtils.isEmpty(validFlag)) {
			if (validFlag.equals("1")) {
				if (controller.resultHandler != null) {
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("corp_valid_flag", overload);
					msg.setData(bundle);
					controller.resultHandler.sendMessage(msg);
				}
			} else  if (validFlag.equals("0")) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
				builder.setTitle(R.string.fund_risk_alert_title);
				// 如果超过产品风险等级，需要给用戶提示，是否继续？？
				if(!TextUtils.isEmpty(result.getErrorInfo())){
					builder.setMessage(result.getErrorInfo());
				}else{
					builder.setMessage(R.string.fund_risk_is_overload);
				}
				
				// Continuing hands the risk flag to SuperDangerConfirmListener, which may show an
				// agreement before notifying resultHandler.
				builder.setPositiveButton(
						R.string.fund_risk_alert_ok_btn, new SuperDangerConfirmListener(this,overload));
				builder.setNegativeButton(
						R.string.fund_risk_alert_cancel_btn, new RiskAlertCancelListener(this));
				builder.show();
			}
		} else{
			AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
			builder.setTitle(R.string.fund_risk_alert_title);
			// 如果超过产品风险等级，需要给用戶提示
			if(!TextUtils.isEmpty(result.getErrorInfo())){
				builder.setMessage(result.getErrorInfo());
			}else{
				builder.setMessage(R.string.fund_risk_is_overload);
			}
			// There is no way to continue here, so resultHandler is not told anything.
			builder.setNegativeButton(R.string.fund_risk_alert_cancel_btn, new RiskOverloadCancelListener(controller));
			builder.show();
		}
	}
	
}
