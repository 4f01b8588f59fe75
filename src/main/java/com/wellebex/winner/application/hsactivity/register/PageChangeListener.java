/*
 * Switches the activity's ViewAnimator to the child whose index equals the selected tab. This
 * works because onWellebexCreate adds each tab and its view in the same step.
 */
package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.widget.OnNinePatchTabListener;

/**
 * 页面切换事件监听器
 *
 */
final class PageChangeListener implements OnNinePatchTabListener {
	final PhoneNumLoginActivity activity;

	PageChangeListener(PhoneNumLoginActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.winner.application.widget.OnNinePatchTabListener#onTabSelected(int)
	 */
	@Override
	public final void onTabSelected(int current) {

		activity.viewAnimator.setDisplayedChild(current);

	}
}
