/*
 * Handles continue on the risk-mismatch dialog. An agreement step is inserted when config
 * fund_super_danger_prompt has text. Without it, resultHandler is notified at once.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StringUtils;

final class SuperDangerConfirmListener implements DialogInterface.OnClickListener {

	/**
	 * Holds the result's risk flag, which is forwarded as corp_valid_flag.
	 */
	final String validFlag;
	
	final FundRiskResultRunnable parent;
	
	SuperDangerConfirmListener(FundRiskResultRunnable parent, String validFlag){
		this.parent = parent;
		this.validFlag = validFlag;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//要展示“超风险协议” 提示
		String prompt = WinnerApplication.getInstance().getConfigManager()
				.getConfig("fund_super_danger_prompt");
		// With an empty prompt, the message is sent immediately and no agreement dialog appears.
		if(StringUtils.isEmpty(prompt)){
			if (parent.controller.resultHandler != null) {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("corp_valid_flag", validFlag);
				msg.setData(bundle);
				parent.controller.resultHandler.sendMessage(msg);
			}
			return;
		}
		prompt = WinnerApplication.getInstance()
				.getConfigManager().getConfig("fund_super_danger_prompt");
		// The prompt text becomes the agreement body. Only Agree notifies resultHandler, through
		// SuperDangerAgreeListener; Disagree just dismisses.
		AlertDialog alertDialog = new AlertDialog.Builder(parent.controller.activity)
									.setTitle("超风险协议")
									.setMessage(prompt)
									.setPositiveButton("同意",
											new SuperDangerAgreeListener(parent.controller, validFlag))
									.setNegativeButton("不同意",
											new SuperDangerCancelListener(parent.controller)).create();
		alertDialog.show();
	}
	
}
