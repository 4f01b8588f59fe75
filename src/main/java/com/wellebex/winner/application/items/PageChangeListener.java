package com.wellebex.winner.application.items;

import android.support.v4.view.ViewPager;

/**
 * 翻页时记录当前页并更新页码指示
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final HsViewPager pager;

    PageChangeListener(HsViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        pager.currentIndex = position;
        pager.noticeNum.setSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
