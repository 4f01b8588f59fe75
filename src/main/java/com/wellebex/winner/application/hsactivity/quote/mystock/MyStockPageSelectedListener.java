package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.hsactivity.base.activity.OnPageSelectedListener;
import com.wellebex.winner.application.widget.ScrollPositionListener;

final class MyStockPageSelectedListener implements OnPageSelectedListener {
	final MyStockActivity activity;
	
	MyStockPageSelectedListener(MyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		// Page 0 shows the quote list; any other page clears the scroll listener and shows the
		// information page.
		if (position != 0) {
			activity.setHScrollListener((ScrollPositionListener) null);
			activity.hideContent();
		} else {
			activity.showContent();
		}
	}
}
