/*
 * Pager adapter over a fixed list of page views, using the older View-based callbacks. Pages are
 * added to and removed from the container on demand, and each page's view serves as its own key.
 */
package com.wellebex.winner.application.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings("deprecation")
final class TitlePagerAdapter extends PagerAdapter {

    final TitleViewPage titleView;

	List<View> views;
	public TitlePagerAdapter(TitleViewPage titleView,List<View> views) {
		this.titleView = titleView;
		this.views=views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Positions past the end of the list are ignored.
		if(isValidIndex(position))
			((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		// A null or empty list gives a count of 0.
		if(isValidIndex(0)){
			return views.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewGroup) container).addView(views.get(position));
		if (isValidIndex(position)) {
			return views.get(position);
		} else {
			return null;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as the key.
		return (view == object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	private boolean isValidIndex(int position){
		return views!=null&&views.size()>position;
	}
}
