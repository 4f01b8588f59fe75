/*
 * Lists paired H-share and A-share quotes side by side; responses are processed by
 * AHActivityHandler. On create it adds a header row and requests the HK exchange rate, but only
 * while the static ratio is still -1. Each resume and each sort change calls requestQuote, which
 * shows a progress dialog and keeps the request id. The handler fills firstList and secondList
 * from the reply and then calls fillList, which pairs the two lists index by index into
 * AhQuoteInfo rows for AHAdapter.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.PageNavigator;

import java.util.ArrayList;
import java.util.List;

public class AHActivity extends AbstractListActivity {

	protected AHAdapter adapter4;
	private List<AhQuoteInfo> items;
	/**
	 * Guards the one-time focus setup in fillList.
	 */
	private boolean firstLoad = true;

	protected List<SecurityQuote> firstList = new ArrayList<SecurityQuote>();
	protected List<SecurityQuote> secondList = new ArrayList<SecurityQuote>();
	private int columnCount;

	/** 默认降序 */
	protected static final short defaultSortOrder = 1;

	private short sortField = 0;
	private short sortOrder = defaultSortOrder;
	protected int pageNo = 1;

	/**
	 * Shared by every instance and by AHView: -1 means no exchange rate has arrived yet, and both
	 * handlers overwrite it when a function 219 reply is parsed.
	 */
	public static double ratio = -1;

	public Handler handler = new AHActivityHandler(this);
	/**
	 * Id of the latest quote request; the handler drops replies with a different non-zero id, so
	 * an older sort's reply cannot overwrite a newer one.
	 */
	int requestId;

	TextView noticeView;

	@Override
	public CharSequence getCustomeTitle() {
		return "AH对照表";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.quote_hk_ah_activity);

		if (ratio == -1) {
			TradeRequests.queryHkExchangeRate(handler);
		}

		View header = LayoutInflater.from(this).inflate(
				R.layout.quote_hk_ah_head, null);

		noticeView = (TextView) header.findViewById(R.id.yijia_notice);
		noticeView.setText("*注：比价=H股价*0.8563/A股价15分钟延迟行情");
		((TextView) header.findViewById(R.id.yijia_tv)).setText("比价");
		((TextView) header.findViewById(R.id.h_tv)).setText("H股报价(港元)");
		((TextView) header.findViewById(R.id.a_tv)).setText("A股报价(人民币)");

		getListView().addHeaderView(header, null, false);
		getListView().setHeaderDividersEnabled(true);

		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		if (isScrollLoadEnabled()) {
			getListView().setOnScrollListener(getScrollListener());
			getListView().setOnKeyListener(getKeyListener());
			getListView().setOnTouchListener(getTouchListener());
		}

	}

	@Override
	protected final void onItemClicked(ListView l, View v, int position, long id) {
		// id comes from AHAdapter.getItemId, which returns the index within its items, so it
		// indexes correctly even though the list has a non-selectable header row.
		AhQuoteInfo item = (AhQuoteInfo) adapter4.getItem((int) id);
		PageNavigator.openTrend(this, item.getHStockInfo());
	}

	private void requestQuote(short sort) {
		// The handler closes this dialog both on success and when a function 5005 reply carries a
		// non-zero return code.
		showProgressDialog();
		requestId = TradeRequests.queryByShorts(handler, sort, sortOrder);
	};

	protected final void onSortFieldChanged(short field) {
		sortField = field;
		requestQuote(sortField);
	}

	protected final void onSortOrderChanged(short direction) {
		sortOrder = direction;
		requestQuote(sortField);
	}

	protected final int getColumnCount() {
		return columnCount;
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestQuote(sortField);
	}

	protected final void fillList() {
		// Done only on the first fill: the context-menu, home and search buttons are made
		// non-focusable once.
		if (firstLoad) {
			for (int i = 0; i < mContextMenuBtns.length; i++) {
				mContextMenuBtns[i].setFocusable(false);
			}
			((ImageButton) findViewById(R.id.home_button)).setFocusable(false);
			((ImageButton) findViewById(R.id.search_button))
					.setFocusable(false);
			firstLoad = false;
		}

		if (adapter4 == null) {
			adapter4 = new AHAdapter(this);
		}

		int recordCount = 0;
		int firstS = firstList.size();
		int secondS = secondList.size();

		// Rows are built only up to the shorter list; for example, 12 first quotes and 10 second
		// quotes give 10 rows, and the last two first quotes are left out.
		recordCount = firstS >= secondS ? secondS : firstS;

		items = new ArrayList<AhQuoteInfo>();
		// The same AhListItemView is bound to every quote in turn; the rows on screen are views
		// created or reused by AHAdapter.
		AhListItemView item = new AhListItemView(this);
		for (int i = 0; i < recordCount; i++) {
			AhQuoteInfo quote = new AhQuoteInfo();
			quote.update(firstList.get(i), secondList.get(i));
			item.bind(quote);
			items.add(quote);
		}
		adapter4.setItems(items);
		setAdapter(adapter4);
		// lastSelected is restored after the adapter is replaced, so the list keeps its position
		// across refreshes.
		getListView().setSelection(lastSelected);
	}

}
