/*
 * Handles Agree on the over-risk agreement dialog. When resultHandler is set, it sends a message
 * whose bundle holds the stored risk flag under corp_valid_flag, the same message a direct match
 * sends.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

final class SuperDangerAgreeListener implements DialogInterface.OnClickListener {

	final String validFlag;
	
	final FundRiskChecker controller;
	
	SuperDangerAgreeListener(FundRiskChecker controller, String validFlag){
		this.controller = controller;
		this.validFlag = validFlag;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (controller.resultHandler != null) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("corp_valid_flag", validFlag);
			msg.setData(bundle);
			controller.resultHandler.sendMessage(msg);
		}
	}
	
}
