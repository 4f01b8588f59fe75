/*
 * Runs the new-rule risk checks on the UI thread, in this order: not done, expired, status "2",
 * then valid_flag "0". The first check that applies shows its dialog and ends the run.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.stockwinner.hbtjs.R;

final class RiskCheckRunnable implements Runnable{

	final FundRiskChecker controller;
	
	RiskCheckRunnable(FundRiskChecker controller){
		this.controller = controller;
	}
	
	public final void run() {
		//$fund_rules_status 测评-测评有效-测评超时 -null
		if(!FundRiskChecker.isNewRuleEnabled()){
			return;
		}
		if (controller.showNotDoneDialog()) {
			return;
		}
				
		if(controller.showOutTimeDialog()){
			return;
		}
		
		// Status "2" marks an assessment made invalid. OK on that dialog only records is_choice
		// and stays on the screen, while cancel closes the activity.
		String fundRuleFlag = FundRiskChecker.getUserInfo().getAttributes().get("fund_rules_status");
		if(controller.riskRuleMode == 1){//新规则
			fundRuleFlag = FundRiskChecker.getUserInfo().getAttributes().get("op_status");
		}
		if(fundRuleFlag != null && fundRuleFlag.equals("2")){
			//风险测评无效（风险等级变化，用户需要重新进行风险评测）
			AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
			builder.setTitle(R.string.fund_risk_alert_title);

			builder.setPositiveButton(R.string.dialog_ok_btn_text, new RiskErrorConfirmListener(controller));
			builder.setNegativeButton(R.string.dialog_cancel_btn_text, new RiskErrorCancelListener(controller));
			//点击窗体无法关闭dialog
			builder.setCancelable(false);
			builder.setMessage(R.string.fund_risk_level_error_default);
			builder.show();
			return;
		}				
		
		// This check is reached only when none of the three status dialogs applied.
		if("0".equals(FundRiskChecker.getUserInfo().getAttributes().get("valid_flag"))){
			controller.showErrorDialog();
		}
	}
	
	
}
