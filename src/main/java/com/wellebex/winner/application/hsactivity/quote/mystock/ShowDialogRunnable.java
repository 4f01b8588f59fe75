/*
 * Posted by MyStockHandler when an upload fails, so the warning dialog shows the message that was
 * set just before.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class ShowDialogRunnable implements Runnable {
	final MyStockHandler handler;
	
	ShowDialogRunnable(MyStockHandler handler) {
		this.handler = handler;
	}

	/**
	 * Shows the warning dialog on the UI thread.
	 */
	public final void run() {
		handler.activity.showDialog(AbstractActivity.DIALOG_WARNING);
	}
}
