package com.wellebex.winner.application.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * A list whose rows scroll sideways together with the title row (headerView): child 0 of each row
 * stays fixed and child 1, the other columns, is scrolled to the shared offset. A fast downward
 * fling at the top asks the pull listener for more.
 */
public class MyContainner extends ListView {
	/** Title row above the list, laid out like the rows. */
	ViewGroup headerView;
	final HorizontalScroll horizontalScroll = new HorizontalScroll();
	/** Visible width of a row. */
	int viewWidth;
	final Scroller scroller;
	boolean loading;
	boolean longPressed;
	private final GestureDetector gestureDetector;
	private PullListener pullListener;
	private ScrollPositionListener scrollPositionListener;
	/** The first and last rows last told to the scroll position listener. */
	private int shownFirst = -1;
	private int shownLast = -1;

	public MyContainner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.scroller = new Scroller(context);
		this.gestureDetector = new GestureDetector(context, new ContainerGestureListener(this));
		this.viewWidth = getResources().getDisplayMetrics().widthPixels;
		setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visibleCount, int total) {
				// Rows made or reused by a vertical scroll, which lays nothing out, take the current offset.
				applyOffset();
				notifyScrollRange();
			}
		});
	}

	/** The shared sideways offset of the columns and the full width of a row. */
	final class HorizontalScroll {
		private int offset;

		int getOffset() {
			return offset;
		}

		void setOffset(int offset) {
			this.offset = offset;
		}

		int getTotalWidth() {
			if (headerView == null || headerView.getChildCount() == 0) {
				return viewWidth;
			}
			// The title row's side padding counts, so the last column comes fully into view.
			int total = headerView.getPaddingLeft() + headerView.getPaddingRight() + widthOf(headerView.getChildAt(0));
			if (headerView.getChildCount() > 1 && headerView.getChildAt(1) instanceof ViewGroup) {
				ViewGroup columns = (ViewGroup) headerView.getChildAt(1);
				for (int i = 0; i < columns.getChildCount(); i++) {
					total += widthOf(columns.getChildAt(i));
				}
			}
			return Math.max(total, viewWidth);
		}
	}

	static int widthOf(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		return params != null && params.width > 0 ? params.width : view.getWidth();
	}

	public final void setHorizontalMargin(int margin) {
		this.viewWidth = getResources().getDisplayMetrics().widthPixels - margin;
	}

	public final void setColumnPadding(int left, int right) {
		setPadding(left, getPaddingTop(), right, getPaddingBottom());
	}

	public final void setPullListener(PullListener pullListener) {
		this.pullListener = pullListener;
	}

	public final void setScrollPositionListener(ScrollPositionListener listener) {
		this.scrollPositionListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.loading = false;
		this.shownFirst = this.shownLast = -1;
		if (adapter != null) {
			// New rows end a load started by a pull.
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					loading = false;
				}
			});
		}
	}

	/** Asks the pull listener for the rows above the first. */
	final void onReachTop() {
		if (this.pullListener != null) {
			this.pullListener.onPullDown();
		}
	}

	/** Scrolls the moving part of the title row and of each visible row to the offset. */
	final void applyOffset() {
		int offset = this.horizontalScroll.getOffset();
		scrollColumns(this.headerView, offset);
		for (int i = 0; i < getChildCount(); i++) {
			View row = getChildAt(i);
			if (row instanceof ViewGroup) {
				scrollColumns((ViewGroup) row, offset);
			}
		}
	}

	private static void scrollColumns(ViewGroup row, int offset) {
		if (row != null && row.getChildCount() > 1) {
			row.getChildAt(1).scrollTo(offset, 0);
		}
	}

	/** A sideways drag takes the touch from the row under the finger. */
	final void cancelRowPress(MotionEvent event) {
		MotionEvent cancel = MotionEvent.obtain(event);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
	}

	/**
	 * Tells the listener which rows are in view when they change, so that it asks for the rows
	 * outside the page loaded.
	 */
	final void notifyScrollRange() {
		int first = getFirstVisiblePosition();
		int last = getLastVisiblePosition();
		if (this.scrollPositionListener == null || getChildCount() == 0 || (first == this.shownFirst && last == this.shownLast)) {
			return;
		}
		this.shownFirst = first;
		this.shownLast = last;
		this.scrollPositionListener.onRangeChanged(first, last);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewWidth = w;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Rows made or reused in a layout take the current offset.
		applyOffset();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.gestureDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
