package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.info.adapter.InfoListAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * The home page's list of one information serial (service notices, 20526), a page at a time;
 * scrolling to the end loads the next page, a click opens the notice (page 1-18-2).
 */
public class InfoSerialsListView extends ListView {
	/** Rows a page shows; one more is asked for to learn whether another page follows. */
	static final int PAGE_SIZE = 10;

	InfoListAdapter adapter;
	String[] serialNos;
	String[] titles;
	String[] sendDates;
	int count;
	int selectedIndex;
	int pageNo;
	final PageState pullView = new PageState();
	private String serviceNo;
	private boolean loadMore;
	private boolean loading;
	private final InfoSerialsResponseHandler handler = new InfoSerialsResponseHandler(this);

	public InfoSerialsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemClickListener(new InfoSerialsItemClickListener(this));
		setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (total > 0 && first + visible == total && pullView.hasNext && !loading) {
					request(true, pullView.position);
				}
			}
		});
	}

	/** Where the list is: its page size, whether a page follows and the position it starts at. */
	static final class PageState {
		boolean hasNext;
		String position = "0";

		int getCount() {
			return PAGE_SIZE;
		}

		void setHasNext(boolean hasNext) {
			this.hasNext = hasNext;
		}

		void setPageTitle(int pageNo, String position) {
			this.position = position;
		}
	}

	/** Shows the first page of the serial numbered infoType. */
	public final void loadInfo(String infoType) {
		this.serviceNo = infoType;
		this.pageNo = 0;
		this.pullView.hasNext = false;
		this.pullView.position = "0";
		request(false, "0");
	}

	public final void reload() {
		if (this.serviceNo != null) {
			loadInfo(this.serviceNo);
		}
	}

	private void request(boolean more, String position) {
		this.loadMore = more;
		this.loading = true;
		TradeRequests.sendPairRequest(this.serviceNo, position, PAGE_SIZE + 1, this.handler);
	}

	final boolean isLoadMore() {
		return this.loadMore;
	}

	final void dismissLoading() {
		this.loading = false;
	}

	static void showMessage(String message) {
		StringUtils.showToast(message);
	}

	static void showDetail(InfoSerialsListView view, String[] serialNos, String[] sendDates, String[] titles,
			int count, int index) {
		if (serialNos == null || index < 0 || index >= count) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("content_title_key", titles[index]);
		intent.putExtra("info_date", sendDates[index]);
		intent.putExtra("content_key", "");
		intent.putExtra("info_serial", serialNos[index]);
		ActivityNavigator.startPageWithIntent(view.getContext(), "1-18-2", intent);
	}
}
