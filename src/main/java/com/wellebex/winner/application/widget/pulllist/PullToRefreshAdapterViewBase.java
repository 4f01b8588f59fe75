/*
 * Adapter-view layer of the pull-to-refresh widget. It supplies the readiness checks that the base
 * class's touch handling asks for, and it wraps the list in a frame that can also hold an empty
 * view. It also registers itself as the list's scroll listener and forwards scroll events to an
 * optional scrollListener. The base constructor creates contentView through createContentView, so
 * it already exists when these constructors attach the scroll listener.
 */
package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView>
		extends PullToRefreshBase implements AbsListView.OnScrollListener {

	/**
	 * Frame wrapping the list; it is created in addContentView while the base constructor runs,
	 * and it also holds the empty view.
	 */
	private FrameLayout contentFrame;

	private RefreshListener2 refreshListener2;

	private AbsListView.OnScrollListener scrollListener;

	/**
	 * First visible index stored when onScroll last saw the final item on screen while
	 * refreshListener2 was set; -1 until then.
	 */
	private int lastPosition = -1;

	private View emptyView;

	@Override
	public abstract ContextMenu.ContextMenuInfo getContextMenuInfo();

	public PullToRefreshAdapterViewBase(final Context context) {
		super(context);

		((AbsListView) contentView).setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(final Context context, final int mode) {
		super(context, mode);

		((AbsListView) contentView).setOnScrollListener(this);
	}

	public PullToRefreshAdapterViewBase(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);

		((AbsListView) contentView).setOnScrollListener(this);
	}

	/**
	 * Replaces the view shown when the list is empty. The previous one is removed from the frame,
	 * and the new one is detached from any old parent, stretched over the frame and handed to the
	 * list. Passing null only removes the old one.
	 */
	public final void measureView(final View view) {
		if (this.emptyView != null) {
			contentFrame.removeView(this.emptyView);
		}

		if (view != null) {
			ViewParent parent = view.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(view);
			}

			this.contentFrame.addView(view, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
		}
		this.emptyView = view;

		((AbsListView) contentView).setEmptyView(view);
	}

	@Override
	protected final boolean isReadyToPullDown() {
		// An empty list counts as being at its top, so pulling down is allowed.
		if (((AbsListView) contentView).getCount() == 0) {
			// 没有数据
			return true;
		} else if (((AbsListView) contentView).getFirstVisiblePosition() == 0) {

			// With position 0 first on screen, the first child's top is compared with the list's
			// top; a first row scrolled partly out of view returns false.
			final View firstVisibleChild = ((AbsListView) contentView)
					.getChildAt(0);

			if (firstVisibleChild != null) {
				return firstVisibleChild.getTop() >= ((AbsListView) contentView)
						.getTop();
			}
		}

		return false;
	}

	@Override
	protected final boolean isReadyToPullUp() {
		int count = ((AbsListView) contentView).getCount();
		int lastVisiblePosition = ((AbsListView) contentView)
				.getLastVisiblePosition();

		if (count == 0) {
			// 没有数据
			return true;
		}
		// The last item must be on screen; its child index is its adapter position minus the first
		// visible position, e.g. position 19 with first visible 12 gives child 7.
		if (lastVisiblePosition == count - 1) {
			final int mFirstVisiblePosition = ((AbsListView) contentView)
					.getFirstVisiblePosition();
			final int childIndex = lastVisiblePosition - mFirstVisiblePosition;
			final View lastVisibleChild = ((AbsListView) contentView)
					.getChildAt(childIndex);

			if (lastVisibleChild != null) {
				return lastVisibleChild.getBottom() <= ((AbsListView) contentView)
						.getBottom();
			}
		}

		return false;
	}

	/**
	 * Calls resetState directly on the main thread; from any other thread it posts a
	 * ResetStateRunnable to this view, which queues it for the UI thread.
	 */
	public final void resetStateSafely() {
		final long id = Thread.currentThread().getId();
		final long mainId = Looper.getMainLooper().getThread().getId();
		if (id == mainId) {
			this.resetState();
		} else {
			this.post(new ResetStateRunnable(this));
		}
	}

	@Override
	protected final void addContentView(final Context context, final View view) {
		final AbsListView lv = (AbsListView) view;

		// The base init calls this before the header is inserted at index 0 and the footer
		// appended, so the frame sits between them; height 0 with weight 1 lets it fill the space
		// they leave.
		contentFrame = new FrameLayout(context);
		contentFrame.addView(lv, FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		this.addView(contentFrame, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 0, 1.0F));
	}

	@Override
	public final void onScroll(final AbsListView view,
			int firstVisibleItemIndex, int visibleItemCount, int totalItemCount) {
		// The last item is on screen when the first visible index plus the visible count equals
		// the total, e.g. 15 + 5 == 20.
		final boolean hasFirstAndLastItems = visibleItemCount > 0;
		final boolean lastItemVisible = (firstVisibleItemIndex + visibleItemCount) == totalItemCount;
		if (this.refreshListener2 != null
				&& hasFirstAndLastItems
				&& lastItemVisible
				&& firstVisibleItemIndex != this.lastPosition
		) {
			this.lastPosition = firstVisibleItemIndex;
		}

		// Scroll events are passed on to the optional external scrollListener whether or not the
		// check above matched.
		if (this.scrollListener != null) {
			this.scrollListener.onScroll(view, firstVisibleItemIndex,
					visibleItemCount, totalItemCount);
		}
	}

	@Override
	public final void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
		if (this.scrollListener != null) {
			this.scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
