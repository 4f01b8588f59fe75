/*
 * Shows the error text of a failed 7425 reply in a non-cancellable dialog. The user must press OK,
 * which clears cached risk fields and closes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;

final class WarningDialogRunnable implements Runnable{

	final FundRuleHandler handler;
	
	final ResponseEvent response;
	
	WarningDialogRunnable(FundRuleHandler handler, ResponseEvent response){
		this.handler = handler;
		this.response = response;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(handler.controller.activity).
		setTitle(R.string.dialog_title_waring_defalut).
		setMessage(response.getErrorInfo()).
		setCancelable(false).
		setPositiveButton(android.R.string.ok, new WarningDialogOkListener(this)).
		show();
	}
	
}
