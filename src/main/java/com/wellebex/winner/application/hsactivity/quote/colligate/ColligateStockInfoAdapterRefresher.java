/*
 * Reattaches the view's own listAdapter, then refreshes the height and invalidates the view so the
 * list is measured and drawn again.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

final class ColligateStockInfoAdapterRefresher implements Runnable {

	final ColligateStockInformationView view;
	
	ColligateStockInfoAdapterRefresher(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.setAdapter(view.listAdapter);
		view.refreshHeight();
		view.invalidate();
	}

}
