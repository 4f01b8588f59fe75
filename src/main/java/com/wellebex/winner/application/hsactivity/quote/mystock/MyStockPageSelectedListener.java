package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.hsactivity.base.activity.OnPageSelectedListener;
import com.wellebex.winner.application.widget.ScrollPositionListener;

final class MyStockPageSelectedListener implements OnPageSelectedListener {
	final MyStockActivity activity;
	
	MyStockPageSelectedListener(MyStockActivity activity2) {
		activity = activity2;
	}

	@Override
	public final void onPageSelected(int position) {
		// access$900 runs on every page change. Page 0 restores the quote callback, and any other
		// page clears the scroll listener and switches to infoPage.
		MyStockActivity.access$900(activity);
		if (position != 0) {
			activity.setHScrollListener((ScrollPositionListener) null);
			activity.currentPage = activity.infoPage;
		} else {
			activity.setPageCallback(activity.quotePageCallback);
			MyStockActivity.access$1200(activity);
		}
	}
}
