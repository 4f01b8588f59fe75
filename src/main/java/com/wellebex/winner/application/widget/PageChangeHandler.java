/*
 * Page change handler for HsGridView: when a page is selected it moves the dot indicator to that
 * position first and then passes the position to the grid view; scroll progress and scroll state
 * changes are ignored.
 */
package com.wellebex.winner.application.widget;

import android.support.v4.view.ViewPager;

final class PageChangeHandler implements ViewPager.OnPageChangeListener {

    final HsGridView gridView;

    PageChangeHandler(HsGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.gridView.dots.setSelected(position);
        this.gridView.onPageSelected(position);
    }
}
