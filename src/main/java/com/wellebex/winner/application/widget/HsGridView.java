/*
 * Abstract horizontally swiping pager with a row of page dots beneath it. During construction it
 * inflates the pager layout, gets its pages from the subclass's createPages, and installs a
 * GridPagerAdapter and a PageChangeHandler. createPages is called from the base constructor,
 * before the subclass's own field initializers have run, so it must not depend on them.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.base.items.NoticeNum;

import java.util.List;

/**
 * 左右滑动的首页
 */
public abstract class HsGridView extends LinearLayout {
	/**
	 * viewpager的每一个page。
	 */
	List<View> pages;

	/**
	 * Returning null leaves the widget empty, because init then returns before adding the inflated
	 * layout.
	 */
	protected abstract List<View> createPages();

	private ViewPager viewPager;
	NoticeNum dots;

	public HsGridView(Context context) {
		super(context);
		init();
	}

	public HsGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.gridview_page_widget, null);
		viewPager = (ViewPager) view.findViewById(R.id.viewpage);
		dots = (NoticeNum) view.findViewById(R.id.dot);
		pages = createPages();
		// With no pages the inflated view is never added, so nothing is displayed.
		if (pages == null)
			return;
		GridPagerAdapter adapter = new GridPagerAdapter(this, pages);
		viewPager.setAdapter(adapter);
		// The dots are hidden for zero or one page; otherwise one dot is shown per page.
		if (pages.size() <= 1)
			dots.setVisibility(GONE);
		else
			dots.setNoticeCount(pages.size());
		viewPager.setOnPageChangeListener(new PageChangeHandler(this));
		addView(view);
	}

	/**
	 * Empty hook that subclasses may override.
	 */
	protected void onPageSelected(int index) {

	}

	/**
	 * Returns the list created by createPages itself, so changes to it affect the pages the
	 * adapter was given.
	 */
	public final List<View> getPages() {
		return pages;
	}
}
