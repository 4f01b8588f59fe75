/*
 * Serves a fixed list of views to the guide ViewPager, adding a view to the container when a page
 * is created and removing it when the page is destroyed; the view itself is the key object for its
 * page.
 */
package com.wellebex.winner.application.hsactivity.guide;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class GuidePagerAdapter extends PagerAdapter {
	List<View> views;
	final GuideActivity activity;

	public GuidePagerAdapter(GuideActivity activity, List<View> views) {
		this.activity = activity;
		this.views = views;
	}

	/**
	 * True when the list is non-null and position is below its size; with three views, positions 0
	 * to 2 pass.
	 */
	private boolean isValidPosition(int position) {
		if ((this.views == null) || (this.views.size() <= position))
			return false;
		return true;
	}

	@Override
	public final void destroyItem(View container, int position,
			Object object) {
		if (isValidPosition(position))
			((ViewPager) container).removeView(this.views.get(position));
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		// Position 0 is valid only for a non-null, non-empty list, so a null or empty list gives a
		// count of 0.
		if (isValidPosition(0))
			return this.views.size();
		return 0;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewGroup) container).addView(this.views.get(position));
		View item = null;
		if (isValidPosition(position))
			item = this.views.get(position);
		return item;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as the key.
		if (view == object)
			return true;
		return false;
	}

	@Override
	public final void restoreState(Parcelable state,
			ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
