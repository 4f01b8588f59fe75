/*
 * Runnable that sets the home info list view's adapter to its expandAdapter when run.
 */
package com.wellebex.winner.application.widget;

/**
 * 设置适配器线程
 */
final class ShowInfoAdapterRunnable implements Runnable {

	final HomeInfoListView listView;

	ShowInfoAdapterRunnable(final HomeInfoListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		listView.setAdapter(listView.expandAdapter);
	}

}
