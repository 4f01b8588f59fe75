/*
 * Switches the pager to the page whose index is stored as the tapped title's Integer tag.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class TitlePageClickListener implements View.OnClickListener{

	final TitleViewPage titleView;

	TitlePageClickListener(TitleViewPage titleView) {
		this.titleView = titleView;
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		titleView.viewPager.setCurrentItem(index);
	}

}
