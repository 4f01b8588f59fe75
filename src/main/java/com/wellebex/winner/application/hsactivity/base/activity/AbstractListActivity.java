/*
 * Base screen for a ListView found under android.R.id.list, with paging driven by scroll position.
 * handleScrollEdge takes the first and last visible positions and the total, then moves offset and
 * calls onLoadNext or onLoadPrev, or shows an edge toast throttled by hintReady. The scroll, touch
 * and key listeners are helper classes bound to this activity, each created on first request.
 * onContentChanged wires the list, re-attaches the adapter on later content changes and posts a
 * refresh.
 */
package com.wellebex.winner.application.hsactivity.base.activity;


import com.wellebex.stockwinner.hbtjs.R;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表窗口基类
 * 
 * 
 */
public abstract class AbstractListActivity extends AbstractActivity {

	protected short scrollStep = 5;
	/**
	 * Step used by handleScrollEdge when moving back a page.
	 */
	public short pageSize = 20;

	/**
	 * 列表滚动到边缘时加载上一页/下一页或提示已到边缘
	 */
	static void handleScrollEdge(AbstractListActivity activity, int first,
			int last, int total) {
		// Acts only when pagingEnabled. With loadAtEnd, reaching row 29 of 30 at offset 0 asks for
		// offset 29. Otherwise the last row shows the last-page toast, and the first row steps
		// back a page: offset 40 with pageSize 20 loads from 20, while offset 10 clamps to 0 and
		// shows the first-page toast.
		boolean isEnd;
		if (activity.pagingEnabled) {
			if (activity.loadAtEnd) {
				if (last == total - 1) {
					activity.newOffset = (short) (activity.offset + total - 1);
					activity.onLoadNext(activity.newOffset);
				}
			} else if (last == total - 1) {
				isEnd = !activity.loadAtEnd;
				activity.showEdgeToast(isEnd);
			} else if (first == 0) {
				activity.newOffset = (short) (activity.offset - activity.pageSize);
				if (activity.newOffset >= 0) {
					activity.onLoadPrev(activity.newOffset);
				} else {
					activity.newOffset = 0;
					isEnd = !activity.pagingEnabled;
					activity.showEdgeToast(isEnd);
				}
			}
		}
		// offset always takes newOffset, which keeps its earlier value when no branch above set
		// it.
		activity.offset = activity.newOffset;
	}

	/**
	 * 允许再次显示边缘提示
	 */
	static boolean enableHint(AbstractListActivity activity) {
		// Lets showEdgeToast show its next hint.
		activity.hintReady = true;
		return true;
	}

	public final ListView getListView() {
		return listView;
	}

	public final ListView getItemListView() {
		return getListView();
	}

	public final void setItemAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public final void setAdapter(ListAdapter adapter) {
		// The adapter field and the list are updated together under the activity's lock.
		synchronized (this) {
			this.adapter = adapter;
			listView.setAdapter(this.adapter);
		}
	}

	public ListView listView;

	protected ListAdapter adapter;

	protected AbsListView.OnScrollListener scrollListener;
	protected View.OnKeyListener keyListener;

	private View.OnTouchListener touchListener;
	/**
	 * Start of the loaded window; handleScrollEdge moves it.
	 */
	public int offset = 0;

	public boolean pagingEnabled = true;

	public int visibleStart = 0;

	public int lastSelected = -1;

	/**
	 * true loads the next page at the bottom; false shows the last-page toast there instead.
	 */
	public boolean loadAtEnd = true;

	public Handler handler = new Handler();

	private Runnable refreshRunnable = new ListRefreshRunnable(this);

	private boolean initialized = false;

	protected List<SecurityQuote> dataList = new ArrayList<SecurityQuote>();

	private AdapterView.OnItemClickListener itemClickListener = new ListActivityItemClickListener(
			this);

	protected void onItemClicked(ListView l, View v, int position, long id) {
	}

	/** 列表项点击：子类可覆盖此方法或 onItemClicked */
	protected void onListItemClicked(ListView l, View v, int position, long id) {
		onItemClicked(l, v, position, id);
	}

	protected void onLoadNext(short nextGap) {

	}

	int visibleCount = 0;

	boolean isRequesting = false;

	short newOffset = 0;

	boolean hintReady = true;

	int touchDownY;

	boolean loadingMore, movingUp, isPageDown;

	/**
	 * Posted after the content is set: lets the list take focus and selects the initial row.
	 */
	final void internalRefreshPage() {
		listView.focusableViewAvailable(listView);
		listView.setSelection(getInitialPosition());
	}

	protected final void showEdgeToast(boolean isEnd) {
		// Shows at most one toast until the ListHintResetRunnable posted 3000 ms later has run.
		if (hintReady) {
			hintReady = false;
			handler.postDelayed(new ListHintResetRunnable(this), 3000);
			if (isEnd) {
				StringUtils.showToast("已经是最后一页了");
				return;
			}
			StringUtils.showToast("已经是第一页了");
		}

	}

	protected final View.OnTouchListener getTouchListener() {
		// Created on the first call and reused afterwards.
		if (touchListener == null) {
			touchListener = new ListActivityTouchListener(this);
		}
		return touchListener;
	}

	protected void onLoadPrev(short step) {

	}

	protected final View.OnKeyListener getKeyListener() {
		if (keyListener == null) {
			keyListener = new ListKeyListener(this);
		}
		return keyListener;
	}

	protected int getInitialPosition() {
		return 0;
	}

	protected final AbsListView.OnScrollListener getScrollListener() {
		if (scrollListener == null) {
			scrollListener = new ListScrollListener(this);
		}
		return scrollListener;
	}

	public boolean isScrollLoadEnabled() {
		return true;
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View emptyView = findViewById(android.R.id.empty);
		listView = (ListView) findViewById(android.R.id.list);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}

		if (emptyView != null && listView != null) {
			listView.setEmptyView(emptyView);
		}
		if (listView != null) {
			listView.setOnItemClickListener(itemClickListener);
		}
		if (isScrollLoadEnabled() && listView != null) {
			listView.setOnScrollListener(getScrollListener());
		}
		// On later content changes, the stored adapter is attached to the newly found list.
		if (initialized && listView != null) {
			setAdapter(adapter);
		}
		// Posted to handler on every content change, so it runs after this method returns.
		handler.post(refreshRunnable);
		initialized = true;
	}

	@Override
	protected void onRestoreInstanceState(Bundle paramBundle) {
		super.onRestoreInstanceState(paramBundle);
	}
}
