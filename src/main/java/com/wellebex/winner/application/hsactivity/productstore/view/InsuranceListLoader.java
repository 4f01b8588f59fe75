/*
 * Runnable that attaches the list view's current adapter to it, with no paging or height work.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

final class InsuranceListLoader implements Runnable {
	final InsuranceListView listView;

	InsuranceListLoader(InsuranceListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void run() {
		listView.setAdapter(listView.adapter);
	}
}
