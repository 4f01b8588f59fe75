package com.wellebex.winner.application.hsactivity.quote.mystock;

final class ShowDialogRunnable implements Runnable {
	final MyStockHandler handler;
	
	ShowDialogRunnable(MyStockHandler handler) {
		this.handler = handler;
	}

	/**
	 * Requests dialog 3 on the UI thread.
	 */
	public final void run() {
		handler.activity.showDialog(3);
	}
}
