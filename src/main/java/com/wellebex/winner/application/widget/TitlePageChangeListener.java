/*
 * Keeps the title strip in step with the pager. The selected title turns red, the others turn
 * transparent, and the strip scrolls to the selected one before the owner is told.
 */
package com.wellebex.winner.application.widget;

import android.support.v4.view.ViewPager;

import com.wellebex.stockwinner.hbtjs.R;

final class TitlePageChangeListener implements ViewPager.OnPageChangeListener{

	final TitleViewPage titleView;

	TitlePageChangeListener(TitleViewPage titleView) {
		this.titleView = titleView;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < titleView.titleImages.size(); i++) {
			if (position == i) {
				titleView.titleImages.get(i).setBackgroundResource(R.color.red);
				int indicatorPosition = TitleViewPage.getTitleOffset(titleView, position);
				// Centres the title by subtracting half the space left beside it from its offset.
				// For example, offset 500, screen 1080 and width 200 give 500 - 440 = 60.
				titleView.scrollView.smoothScrollTo(indicatorPosition-(titleView.screenWidth-titleView.titleImages.get(i).getMeasuredWidth())/2, 0);
			} else {
				titleView.titleImages.get(i).setBackgroundResource(R.color.transparent);
			}
		}
		titleView.onPageChanged(position);
		titleView.currentPage = position;

	}

}
