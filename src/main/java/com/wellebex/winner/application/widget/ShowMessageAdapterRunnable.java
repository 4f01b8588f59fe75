/*
 * Runnable that sets the home info list view's adapter to its colligateAdapter when run.
 */
package com.wellebex.winner.application.widget;

/**
 * 显示列表适配器
 */
final class ShowMessageAdapterRunnable implements Runnable {

	final HomeInfoListView listView;

	ShowMessageAdapterRunnable(final HomeInfoListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		listView.setAdapter(listView.colligateAdapter);
	}

}
