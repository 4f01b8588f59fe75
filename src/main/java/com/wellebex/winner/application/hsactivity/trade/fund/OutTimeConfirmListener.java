/*
 * Handles OK on the expired-assessment dialog. When fund_risk_never_done is "0", it resubmits a
 * risk level and sets is_choice to "true"; otherwise nothing else happens.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class OutTimeConfirmListener implements DialogInterface.OnClickListener {
	
	final FundRiskChecker controller;
	
	OutTimeConfirmListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(FundRiskChecker.isRiskNeverDone()){//客户初次做风评测
			// The old rule submits level "1", while the new rule resubmits the client's cached
			// level.
			String clientRiskLevel = "1";
			if(controller.riskRuleMode == 1){
				 clientRiskLevel = FundRiskChecker.getUserInfo().getClientRiskLevel();
			}
			
			controller.submitRiskLevel(clientRiskLevel);	
			FundRiskChecker.getUserInfo().setAttribute("is_choice", "true");
		}
	}
	
}
