package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.widget.TabChangeListener;

/**
 * 页面切换事件监听器
 *
 */
final class PageChangeListener implements TabChangeListener {
	final PhoneNumLoginActivity activity;

	PageChangeListener(PhoneNumLoginActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.winner.application.widget.TabChangeListener#onTabChanged(int)
	 */
	@Override
	public final void onTabChanged(int current) {

		// current is used directly as the child index. This relies on tabs and views being added
		// in the same order.
		activity.viewAnimator.setDisplayedChild(current);

	}
}
