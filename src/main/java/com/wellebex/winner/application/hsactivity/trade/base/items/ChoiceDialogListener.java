/*
 * Click listener that stores a button press's result on its BlockingDialog, dismisses the dialog,
 * then sends an empty message to the dialog's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.DialogInterface;
import android.os.Message;

final class ChoiceDialogListener implements DialogInterface.OnClickListener {
	final BlockingDialog dialog;

	ChoiceDialogListener(BlockingDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int position) {
				
		// Cleared first so that if loadResult throws, no earlier result is left behind.
		this.dialog.result = null;
		
		this.dialog.result = this.dialog.loadResult(position);
		
		this.dialog.dismiss();
		
		Message m = this.dialog.handler.obtainMessage();
		
		this.dialog.handler.sendMessage(m);
	}												
}
