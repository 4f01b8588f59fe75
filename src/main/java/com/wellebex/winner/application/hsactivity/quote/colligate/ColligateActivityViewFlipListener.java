/*
 * Tab listener for the activity's two-page flipper. Tab 0 shows page 0 and refreshes data, and tab
 * 1 shows page 1 and requests tick details. Any other position does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.widget.OnNinePatchTabListener;

final class ColligateActivityViewFlipListener implements OnNinePatchTabListener {

	/** 外部类**/
	final ColligateActivity activity;
	
	ColligateActivityViewFlipListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabSelected(int position) {
		switch (position) {
		case 0:
			activity.viewPager.setDisplayedChild(0);
			activity.refreshData();
			break;
			
		case 1: // 分时
			activity.viewPager.setDisplayedChild(1);
			ColligateActivity.requestTickDetail(activity);
			break;
		}
	}
}
