/*
 * Routes a tab tap to the bar's callback and moves the highlight only if the callback returns
 * true.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class TabClickListener2 implements View.OnClickListener {

	final TabBarLayout tabBar;

	TabClickListener2(TabBarLayout tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onClick(View v) {
		tabBar.clickedView = v;
		// Tapping the already selected tab again is ignored unless its tag is in enabledTags.
		if (v == tabBar.selectedView && !tabBar.enabledTags.contains(v.getTag())) {
			return;
		}
		if (tabBar.callback.onTabClicked(v)) {
			tabBar.resetTabStyle(tabBar.selectedView);
			tabBar.selectedView = v;
			tabBar.highlightTab(tabBar.selectedView);
		}
	}
}
