/*
 * Records the chosen tab on the news component before asking it to redraw, so updateTabView sees
 * the new currentTab.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.OnNinePatchTabListener;

final class TabSelectListener implements OnNinePatchTabListener {
	final NewsComponent component;

	TabSelectListener(NewsComponent component) {
		this.component = component;
	}

	@Override
	public final void onTabSelected(int tag) {
		component.currentTab = tag;
		component.updateTabView();
	}
}
