/*
 * Run on the UI thread by EditStockHandler to attach the activity's newly built adapter to its
 * list view and request a redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

// 刷新列表的线程Runnable
final class RefreshListRunnable implements Runnable {
	final EditStockHandler handler;
	
	RefreshListRunnable(EditStockHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		handler.activity.listView.setAdapter(handler.activity.adapter);
		handler.activity.listView.postInvalidate();
	}
}
