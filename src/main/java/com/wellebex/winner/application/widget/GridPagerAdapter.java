/*
 * PagerAdapter that serves a fixed list of page views for HsGridView: each page's key object is
 * the view itself, added to the pager when instantiated and removed when destroyed. A null or
 * empty list yields a count of zero, and no state is saved or restored. It uses the older
 * View-based container callbacks of PagerAdapter.
 */
package com.wellebex.winner.application.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class GridPagerAdapter extends PagerAdapter {
    final HsGridView gridView;

    List<View> pages;

    public GridPagerAdapter(HsGridView gridView, List pages) {
        super();
        this.gridView = gridView;
        this.pages = pages;
    }

    /**
     * True when the list exists and holds more than index entries; with 3 pages, index 2 passes
     * and 3 fails.
     */
    private boolean isValidIndex(int index) {
        return this.pages != null && this.pages.size() > index;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        // Positions past the end of the list are skipped instead of failing in get.
        if (isValidIndex(position))
            ((ViewPager) container).removeView(this.pages.get(position));
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final int getCount() {
        // isValidIndex(0) means at least one page, so both a null and an empty list report 0.
        return isValidIndex(0) ? this.pages.size() : 0;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewGroup) container).addView(this.pages.get(position));
        return isValidIndex(position) ? this.pages.get(position) : null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the key
        // object.
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View container) {
    }

}
