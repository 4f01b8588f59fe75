/*
 * Handler tied to a BlockingDialog that throws an unchecked RuntimeException for every message it
 * handles.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.os.Handler;
import android.os.Message;

final class DialogHandler extends Handler {
	final BlockingDialog dialog;

	DialogHandler(BlockingDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		throw new RuntimeException();
	}
}
