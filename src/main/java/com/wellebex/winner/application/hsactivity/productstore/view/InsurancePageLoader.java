/*
 * Attaches the insurance list's adapter, then either sizes the view to fit every row in
 * auto-height mode or shows the current page number and updates the page controls.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.util.StringUtils;

final class InsurancePageLoader implements Runnable {
	InsurancePageLoader(InsuranceListView insuranceListView) {
		this.listView = insuranceListView;
	}
	
	@Override
	public void run() {
		// Focus is switched off while the adapter is replaced and switched back on once sizing or
		// the page info is done.
		listView.listView.setFocusable(false);
		listView.setAdapter(listView.adapter);
		if (listView.autoHeight) {
			listView.fitHeight();
		} else {
			// Page numbers are 1-based: offset 40 with pageSize 20 gives page 3.
			int page = listView.offset / listView.pageSize + 1;
			listView.setPageInfo(page, listView.hasPrevPage,
					listView.hasNextPage);
			StringUtils.showToast("第" + page + "页");
		}
		listView.listView.setFocusable(true);
		if (listView.autoHeight) {
			listView.loading = true;
		}
	}
	
    final InsuranceListView listView;
}
