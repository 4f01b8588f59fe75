/*
 * A horizontally scrolling quote table that pages through lists sorted by the server. setColumns
 * must run first: it stores the columns, sort settings and market, and creates the adapter every
 * request method uses. Each request drops the previous PeriodicQueryRequest listener, registers a
 * new one on handler under a fresh sequence id, clears the rows and sends a query whose id goes
 * into requestId; BaseHListHandler accepts replies carrying either id. PageNavigationListener
 * moves requestOffset and asks the ReloadListener to reload, and push updates are subscribed only
 * while the window is visible.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.DdxQueryExt;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.QuoteTableAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.PeriodicQueryRequest;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.PullListener;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.PageNavigator;

import java.util.ArrayList;
import java.util.List;

public class BaseHList extends HListView implements PushListener {
	/**
	 * Offset of the page on screen; the handler copies requestOffset into it only when a reply
	 * arrives, so a pending page change leaves it unchanged.
	 */
	protected short currentOffset = 0;
	protected String[] headers;
	protected int[] columnIds;
	protected String stockCode;
	protected byte[] sortKeys;
	protected byte[] columnFlags;
	protected RefreshListener refreshListener;
	protected QuoteTableAdapter adapter;
	protected short requestOffset;
	/**
	 * Requests ask for pageSize + 1 rows, 21 by default; getting the extra row is how the handler
	 * learns another page follows.
	 */
	protected short pageSize = 20;
	protected int sortColumnIndex = 3;
	protected int sortField = 10057;
	protected SparseArray<String> columnNameMap = new SparseArray<String>();
	protected byte sortOrder = 1;
	protected int marketCode = -1;
	/**
	 * Set true by the handler when a full pageSize + 1 reply arrived, meaning a further page
	 * exists; onPullUp advances only while it is true.
	 */
	protected boolean lastPage = false;
	protected boolean pagingEnabled = true;
	protected boolean sortable = true;
	protected PeriodicQueryRequest sortRequest = null;
	/**
	 * Id returned for the last sent query; only replies carrying it show the page toast and scroll
	 * back to the top.
	 */
	protected int requestId = 0;
	protected boolean resultPending = true;
	public Handler handler = new BaseHListHandler(this);
	private PullListener defaultPageListener;
	private List<SecurityQuote> stockItems;
	List<FieldId> quoteList;
	short requestSeq;
	short totalPages;
	boolean autoRefresh = true;

	// 页面跳转的时候，外部设置的reload的回调
	ReloadListener pageListener;

	/**
	 * The title changes only for a non-empty header, but refreshListener is notified either way.
	 */
	final void setSortHeader(int index, String header) {
		if (header != null && header.length() != 0) {
			setColumnTitle(index, header);
		}
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	private void initView() {
		stockItems = new ArrayList<SecurityQuote>();
		setTitleBackground();
		setTextColor2(ColorUtils.getColor(R.color.quote_title_text_color));
		if (!pagingEnabled) {
			return;
		} else {
			if (defaultPageListener == null) {
				setOnScrollListener(new PageNavigationListener(this));
			} else {
				setOnScrollListener(defaultPageListener);
			}
		}

	}

	/**
	 * Increments, then wraps with modulo 499: 497 becomes 498, and 498 becomes 499 % 499 = 0, so
	 * ids stay within 0 to 498.
	 */
	private short nextRequestId() {
		requestSeq++;
		requestSeq %= 499;
		return requestSeq;
	}

	public BaseHList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BaseHList(Context context) {
		super(context);
		initView();
	}

	/**
	 * Resets paging to the first page.
	 */
	public final void setMarketCode(int marketCode) {
		// Both offsets go back to 0, so the next request starts at the first page of the new
		// market.
		this.marketCode = marketCode;
		requestOffset = 0;
		currentOffset = 0;
		// The market table (5006) carries no page count, so the page toast shows no total.
		totalPages = -1;
	}

	protected final void openItemDetail(long id) {
		SecurityQuote item = new SecurityQuote();
		QuoteTableAdapter adapter = this.adapter;

		// Rows that are not DdxQuery records are ignored; the long id is cast to int to index the
		// adapter.
		if (!(adapter.getItem((int) id) instanceof DdxQuery)) {
			return;
		}

		DdxQuery record = (DdxQuery) this.adapter.getItem((int) id);
		item.setSecurity(record.getRow());
		item.setCode(record.getFieldString((byte) 1));

		// The current page's quotes, built by fillItems, are handed to the application before the
		// detail page opens.
		WinnerApplication.getInstance().setConfigItems(stockItems);
		PageNavigator.openStockDetail(getContext(),
				item);
	}

	public final void sortAscending(FieldId items) {
		// sortAscending, sortDescending and requestPage share this sequence; they differ in the
		// function id given to the periodic request (5009, 5011, 5012) and in how the query is
		// sent.
		ConnectionManager.removeListener(sortRequest);
		sortRequest = new PeriodicQueryRequest(marketCode, requestOffset,
				(short) (pageSize + 1), sortField, sortOrder, sortKeys, items,
				this.handler, nextRequestId(), 5009);
		ConnectionManager.addListener(sortRequest);
		// Rows are cleared before the reply arrives, so old rows do not appear under the new sort
		// or page.
		adapter.setRowCount(0);
		adapter.notifyDataSetChanged();
		this.requestId = TradeRequests.submitEntrustRequest(marketCode,
				requestOffset, (short) (pageSize + 1), sortField, sortOrder,
				sortKeys, items, this.handler);
	}

	protected final void fillItems(DdxQuery query, int itemCount) {
		stockItems.clear();
		for (int i = 0; i < itemCount; i++) {
			query.selectRow(i);
			SecurityQuote quote = new SecurityQuote();
			quote.setCode(query.getFieldString((byte) 1));
			quote.setSecurity(query.getRow());

			try {
				// Raw fields are divided by 1000, so "12340" becomes 12.34; a parse failure is
				// swallowed, and the quote is still added without prices.
				quote.setPrevClose(Float.parseFloat(query
						.getFieldString((byte) 2)) / 1000);
				quote.setPrice(Float.parseFloat(query.getFieldString((byte) 49)) / 1000);
			} catch (Exception e) {
			}

			stockItems.add(quote);
		}
	}

	public final void sortDescending(FieldId items) {
		ConnectionManager.removeListener(sortRequest);
		sortRequest = new PeriodicQueryRequest(marketCode, requestOffset,
				(short) (pageSize + 1), sortField, sortOrder, sortKeys, items,
				this.handler, nextRequestId(), 5011);
		ConnectionManager.addListener(sortRequest);
		adapter.setRowCount(0);
		adapter.notifyDataSetChanged();
		this.requestId = TradeRequests.submitEntrustWithRecord(marketCode,
				requestOffset, (short) (pageSize + 1), sortField, sortOrder,
				sortKeys, items, this.handler);
	}

	@Override
	public final void onPush(final PushMessage update) {
		if (adapter == null || adapter.getQuoteData() == null) {
			return;
		}
		// Pushes are ignored until the adapter holds quote data; the update is posted so that
		// SortRefreshTask runs on the view's thread.
		this.post(new SortRefreshTask(this, update));
	}

	public final void setPageListener(ReloadListener listener) {
		this.pageListener = listener;
	}

	public final void setRefreshListener(RefreshListener l) {
		this.refreshListener = l;
	}

	/**
	 * Removes only the periodic listener; requestId and the adapter rows are left as they are.
	 */
	public final void cancelRequests() {
		ConnectionManager.removeListener(sortRequest);

	}

	protected final void requestPage(FieldId items) {
		ConnectionManager.removeListener(sortRequest);
		sortRequest = new PeriodicQueryRequest(marketCode, requestOffset,
				(short) (pageSize + 1), sortField, sortOrder, sortKeys, items,
				this.handler, nextRequestId(), 5012);
		ConnectionManager.addListener(sortRequest);
		adapter.setRowCount(0);
		adapter.notifyDataSetChanged();
		// 组装分页查询请求包并发送
		DdxQueryExt request = new DdxQueryExt();
		// The packet carries the key's type, the start offset, a row count of pageSize + 1, the
		// sort field and order, sortKeys when present, and the key itself.
		request.setIntField(items.getType());
		request.setShortField(requestOffset);
		request.setShortValue((short) (pageSize + 1));
		request.setIntValue(sortField);
		request.setByteField(sortOrder);
		if (sortKeys != null) {
			request.setBytes(sortKeys);
		}
		request.addRecord4(items);
		ResponseEvent event = new RequestEnvelope();
		event.setPacket(ConnectionManager.toPacket(request));
		this.requestId = ConnectionManager.sendAsync(event, this.handler);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == View.VISIBLE) {
			PushCache.subscribe(this);
		} else {
			PushCache.unsubscribe(this);
		}
	}

	public final void setAutoRefresh(boolean autorefresh) {
		this.autoRefresh = autorefresh;
	}

	// 设置显示的列。
	// titles是每一列的标题，列的顺序由这个数组的顺序决定
	// columnIds是数据的列代码，列的顺序由这个数组顺序决定
	// columnFlags是表格显示的字段
	// sortKeys是请求时带上的字段
	// titles和columnIds必须元素个数和内容一一对应
	public final void setColumns(String[] titles, int[] columnIds,
			byte[] columnFlags, byte[] sortKeys, int sortField,
			int sortColumnIndex, short marketCode) {
		// Offsets go back to 0, and only columns whose id is not -1 get a name entry, which is
		// used to find the sort header.
		this.headers = titles;
		this.columnIds = columnIds;
		this.columnFlags = columnFlags;
		this.sortKeys = sortKeys;
		this.sortField = sortField;
		this.sortColumnIndex = sortColumnIndex;
		this.marketCode = marketCode;
		this.currentOffset = 0;
		this.requestOffset = 0;
		if (this.columnIds != null) {
			for (int i = 0; i < columnIds.length; i++) {
				if (this.columnIds[i] != -1) {
					this.columnNameMap.put(this.columnIds[i], headers[i]);
				}
			}
		}
		this.setTitles(headers, columnIds, new SortHeaderClickListener(this));
		// The sort column's title gets an arrow: ↑ when sortOrder is 0, ↓ otherwise. With
		// sortField 10057 mapped to "涨幅" and the default sortOrder 1, the title at sortColumnIndex
		// becomes "涨幅↓".
		String sortHeader = columnNameMap.get(this.sortField);
		if (sortHeader != null) {
			sortHeader = (this.sortOrder == 0) ? sortHeader + "↑"
					: sortHeader + "↓";
			if (sortHeader != null && sortHeader.length() > 0) {
				setSortHeader(this.sortColumnIndex, sortHeader);
			}
		}

		// A new adapter replaces the old one, so earlier rows disappear, and the request methods
		// depend on this call having run.
		adapter = new QuoteTableAdapter(getContext(), columnFlags, 0);
		this.setAdapter(adapter);

		this.setColumnPadding(0, 0);
	}

	public final QuoteTableAdapter getAdapter() {
		return this.adapter;
	}

	/**
	 * Returns the keys taken from the last reply while autoRefresh was on, and null before any
	 * such reply.
	 */
	@Override
	public final List<FieldId> getKeys() {
		return quoteList;
	}
}
