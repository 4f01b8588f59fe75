/*
 * Embeddable, paged version of the AH comparison list, driven by AHViewHandler and
 * PageNavListener. requestPage passes pageStart and pageSize + 1, and the handler treats a reply
 * with more than pageSize items as having a next page. Scrolling past either end moves pageStart
 * by pageSize and requests again. The handler fills firstList and secondList and calls buildItems,
 * which pairs them into AhQuoteInfo rows and hands them to the adapter.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.List;

public class AHView extends FrameLayout {

	/**
	 * Set by the handler to true when the last reply held more than pageSize items.
	 */
	boolean hasNextPage;
	short pageStart = 0;
	short pageSize = 20;

	protected List<SecurityQuote> firstList = new ArrayList<SecurityQuote>(),
			secondList = new ArrayList<SecurityQuote>();
	List<AhQuoteInfo> items;

	private boolean firstLoad = true;

	public Handler handler = new AHViewHandler(this);
	int requestId;
	MovePageListView listView;
	protected AHAdapter adapter;

	TextView noticeView;

	public AHView(Context context) {
		super(context);
		init();
	}

	public AHView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.quote_hk_ah_activity, this);
		bindViews();
	}

	private void bindViews() {
		listView = (MovePageListView) findViewById(R.id.list);
		listView.setMovePageListener(new PageNavListener(this));

		adapter = new AHAdapter(getContext());

		noticeView = (TextView) findViewById(R.id.yijia_notice);
		noticeView.setText("*注：比价=H股价*0.8563/A股价15分钟延迟行情");
		((TextView) findViewById(R.id.yijia_tv)).setText("比价");
		((TextView) findViewById(R.id.h_tv)).setText("H股报价(港元)");
		((TextView) findViewById(R.id.a_tv)).setText("A股报价(人民币)");

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AHItemClickListener(this));
	}

	public final void requestPage() {
		// The rate is shared with AHActivity through its static ratio, so it is requested only
		// while neither screen has received one.
		if (AHActivity.ratio == -1) {
			TradeRequests.queryHkExchangeRate(handler);
		}
		((AbstractActivity) getContext()).showProgressDialog();
		requestId = TradeRequests.queryByShorts(handler, pageStart,
				(short) (pageSize + 1));
	}

	protected final void buildItems() {
		if (firstLoad) {
			firstLoad = false;
		}

		int recordCount = 0;
		int firstS = firstList.size();
		int secondS = secondList.size();

		// Rows are limited to the shorter of the two lists, as in AHActivity.fillList.
		recordCount = firstS >= secondS ? secondS : firstS;

		items = new ArrayList<AhQuoteInfo>();
		AhListItemView item = new AhListItemView(getContext());
		for (int i = 0; i < recordCount; i++) {
			AhQuoteInfo quote = new AhQuoteInfo();
			quote.update(firstList.get(i), secondList.get(i));
			item.bind(quote);
			items.add(quote);
		}
		// buildItems is called from AHViewHandler.handleMessage, so posting the adapter update
		// makes it run on that handler's looper after the current message.
		handler.post(new Runnable() {

			@Override
			public void run() {
				adapter.setItems(items);
			}
		});

	}

}
