/*
 * Handles OK on the "no assessment done" dialog. With switches 1-21-4-27 and 1-21-4-27-1 both on,
 * it opens the assessment page. Otherwise it either submits a default risk level or closes the
 * activity, depending on fund_risk_never_done.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.base.WinnerApplication;

final class FundRiskConfirmListener implements DialogInterface.OnClickListener { //无风险评测 点击确定 事件
	
	final FundRiskChecker controller;
	
	FundRiskConfirmListener(FundRiskChecker controller){
		this.controller = controller;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {//跳转风险评测页面
		if(WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-4-27")
				&& WinnerApplication.getInstance().getQuoteManager().isEnabled("1-21-4-27-1")){
			ActivityNavigator.startPage(controller.activity, "1-21-4-27-1");	
		}else{
			if(FundRiskChecker.isRiskNeverDone()){
				String clientLevel = WinnerApplication.getInstance().getConfigManager().getConfig("fundrule_clientlevel");
				// The config value fundrule_clientlevel replaces the default "2" only when it is
				// non-null and non-empty.
				String level = "2";
				if(clientLevel != null && !clientLevel.equals("")){
					level = clientLevel;
				}
				controller.submitRiskLevel(level);	
			}else{
				controller.activity.finish();	
			}
		}
	}
	
}
