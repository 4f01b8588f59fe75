/*
 * Base screen for a sortable, paged quote table shown in a PullHListView. Subclasses configure the
 * columns in setupRequest, onWellebexCreate builds the table through initListView, and requestData
 * submits a list request for pageSize+1 rows whose replies go to dataHandler. The shared state
 * (mode, startPos, functionId as the sort field, and sortDirection) feeds both that one-off
 * request and the periodic query registered in onResume and removed in onPause. Push messages
 * received while subscribed are applied on the UI thread. Rows are turned into SecurityQuote
 * objects to open detail, chart and DDE screens from clicks, the context menu or the more-menu
 * grid.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.MenuAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.QuoteTableAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.PeriodicQueryRequest;
import com.wellebex.winner.application.widget.PullHListView;
import com.wellebex.winner.application.widget.PullListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准列表窗口 .
 *
 *
 */
public abstract class AbstractBaseHListActivity extends
		AbstractActivity implements PushListener {
	/**
	 * Zero-based page index; adjustPageSize treats any non-zero value as having a previous page.
	 */
	protected short pageNum = 0;
	/**
	 * Rows per page; one extra row is always requested so adjustPageSize can tell whether a next
	 * page exists. onWellebexCreate replaces it with the configured list_size, and requestDataFor
	 * resets it to 20.
	 */
	protected short pageSize = 20;
	/**
	 * Column index whose header buildTitle rewrites with sortTitle and the direction arrow.
	 */
	protected int sortColumn = 3;
	/**
	 * Sent as the sort field of each request and looked up in idToTitle for the sort header; 0
	 * makes buildTitle show that header without an arrow.
	 */
	protected int functionId = 10057;
	protected SparseArray<String> idToTitle = new SparseArray<String>();
	/**
	 * 1 shows ↓ in the header and 0 shows ↑; the value is passed unchanged into each request.
	 */
	protected byte sortDirection = 1;
	public String title = "";
	protected String sortTitle = "";
	/**
	 * List number; -1 together with no stockCodes makes requestData clear the table instead of
	 * sending a request.
	 */
	public int mode = -1;
	protected boolean hasMore = false;
	protected boolean hasPrevPage = false;
	protected boolean pullEnabled = true;
	protected boolean contextMenuEnabled = true;
	/**
	 * Current periodic query; registered in onResume and removed from ConnectionManager in onPause
	 * and at the start of every requestData.
	 */
	protected PeriodicQueryRequest periodicRequest = null;
	/**
	 * Holds the value returned by the last submitEntrustListRequest call.
	 */
	public int requestId = 0;
	protected PullHListView listView;
	protected int selectedPos = -1;
	protected boolean loading = false;
	protected int totalCount = 0;
	/** Page shown in the pager; -1 derives it from pageNum. */
	protected int currentPage = -1;
	/** 重复点击当前列的处理方式 */
	protected boolean resetSortOnSame = false;
	/** 缺省值, 通常用来表示"不排序" */
	protected int defaultFieldId = 0;
	/**
	 * Rebuilt by cacheQuotes and handed to the application when a row is clicked.
	 */
	private List<SecurityQuote> quoteList = new ArrayList<SecurityQuote>();
	protected boolean periodicEnabled = true;
	private LinearLayout listContainer;
	private LinearLayout contentContainer;

	protected int[] columnIds;

	protected String[] titles;

	protected int columnCount;

	/**
	 * Securities watched for pushes; returned by getKeys and checked by isKeyPushed.
	 */
	List<FieldId> keys;

	/**
	 * Codes sent with each request; with mode -1, a null or empty list means nothing is requested.
	 */
	public ArrayList<FieldId> stockCodes;

	protected QuoteTableAdapter quoteAdapter;

	private PullListener pullListener;

	private AdapterView.OnItemClickListener listItemClickListener = new BaseHListListViewItemClickListener(
			this);

	protected byte[] fieldTypes;

	public Handler dataHandler = new BaseHListDataHandler(this);

	protected int marketCode;
	/**
	 * 更多操作菜单dialog
	 */
	private Dialog moreMenuDialog;
	/**
	 * 更多操作菜单
	 */
	private GridView moreMenu;
	/**
	 * 更多操作菜单项目点击listener
	 */
	private AdapterView.OnItemClickListener moreMenuItemListener = new BaseHListItemClickListener(
			this);
	/**
	 * 请求序列号
	 */
	short requestSeq;

	/**
	 * Row offset sent as the start of each request; requestDataFor resets it to 0.
	 */
	protected short startPos;

	protected byte[] extraBytes;

	@Override
	public final List<FieldId> getKeys() {
		return keys;
	}

	/**
	 * 推送数据中是否包含当前关注的代码
	 */
	static boolean isKeyPushed(AbstractBaseHListActivity activity,
			PushMessage message) {
		// Returns true at the first watched key found in the message; null or empty keys give
		// false.
		if (activity.keys != null && activity.keys.size() > 0) {
			for (int i = 0; i < activity.keys.size(); i++) {
				if (message.hasRecord(activity.keys.get(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Turns every row of the adapter's first item into a fresh quote, skipping rows whose FieldId
	 * index is 0. It stores the quotes as the application's config items and then opens the DDE
	 * screen for the chosen quote.
	 */
	private void openDdeWithConfig(SecurityQuote quote) {
		DdxQuery query = (DdxQuery) quoteAdapter.getItem(0);
		ArrayList<SecurityQuote> quotes = new ArrayList<SecurityQuote>();
		for (int i = 0, size = query.getItemCount(); i < size; i++) {
			query.selectRow(i);
			FieldId field = query.getRow();
			if (field.getIndex() == 0) {
				continue;
			}
			SecurityQuote securityQuote = new SecurityQuote();
			securityQuote.setCode(query.getFieldString((byte) 1));
			securityQuote.setSecurity(field);

			// Fields 2 and 49 are parsed and divided by 1000, so "12340" becomes 12.34. A missing
			// or non-numeric value leaves the prices unset, but the quote is still added.
			try {
				float prev = Float.parseFloat(query.getFieldString((byte) 2));
				securityQuote.setPrevClose(prev / 1000);
				float now = Float.parseFloat(query.getFieldString((byte) 49));
				securityQuote.setPrice(now / 1000);
			} catch (Exception e) {
			}
			quotes.add(securityQuote);
		}
		WinnerApplication.getInstance().setConfigItems(quotes);
		PageNavigator.openDde(this, quote);

	}

	/**
	 * 根据页面大小调整此次显示的大小...<br>
	 * 默认会少一项以显示是否还有下一页
	 * 
	 * @param count
	 *            实际数据个数
	 */
	protected final int adjustPageSize(int count) {
		// With pageSize 20, 21 rows are requested. If 21 come back, 20 are shown and hasMore is
		// true; if 15 come back, 15 are shown and hasMore is false.
		int result = count;
		if (count == pageSize + 1) {
			hasMore = true;
			result = pageSize;
		} else {
			hasMore = false;
		}
		hasPrevPage = pageNum == 0 ? false : true;
		return result;
	}

	/**
	 * 显示对应编号的列表
	 * 
	 * @param moudleId
	 *            列表编号
	 * @param title
	 *            标题
	 */
	public void requestDataFor(int moudleId, String title) {
		// Starts the new list on the first page with a size of 20. marketCode stays -1 unless
		// StockInfoMessage has market info for this number.
		this.title = title;
		mode = moudleId;
		startPos = 0;
		pageNum = 0;
		pageSize = 20;
		marketCode = -1;
		StockInfoMessage.getInstance();
		MarketInfo marketInfo = StockInfoMessage.infoById(mode);
		if (marketInfo != null) {
			marketCode = marketInfo.id;
		}
		// The header is refreshed before the request, so it shows the sort state while data loads.
		setCustomeTitle(buildTitle());
		requestData();
	}

	protected void onItemClicked(ListView l, View v, int position, long id) {
		SecurityQuote quote = new SecurityQuote();
		if (quoteAdapter == null) {
			return;
		}
		// The row id is used as the adapter index; items that are not DdxQuery rows are ignored.
		if (!(quoteAdapter.getItem((int) id) instanceof DdxQuery)) {
			return;
		}
		DdxQuery query = (DdxQuery) quoteAdapter.getItem((int) id);
		quote.setSecurity(query.getRow());
		quote.setCode(query.getFieldString((byte) 1));
		// The list built by cacheQuotes goes to the application together with the opened quote.
		WinnerApplication.getInstance().setConfigItems(quoteList);
		PageNavigator.openStockDetail(this, quote);
	}

	protected final void cacheQuotes(DdxQuery query, int size) {
		quoteList.clear();
		// Copies the first size rows; the price fields are parsed as in openDdeWithConfig, and a
		// failed parse leaves them unset.
		for (int j = 0; j < size; j++) {
			query.selectRow(j);
			SecurityQuote quote = new SecurityQuote();
			quote.setCode(query.getFieldString((byte) 1));
			quote.setSecurity(query.getRow());
			try {
				float prev = Float.parseFloat(query.getFieldString((byte) 2));
				quote.setPrevClose(prev / 1000);
				float now = Float.parseFloat(query.getFieldString((byte) 49));
				quote.setPrice(now / 1000);
			} catch (Exception e) {
			}
			quoteList.add(quote);
		}

	}

	@Override
	public final void onPush(PushMessage message) {
		if (quoteAdapter == null) {
			return;
		}
		// Pushes are ignored until the adapter holds quote data; the update itself is handed to
		// runOnUiThread.
		if (quoteAdapter.getQuoteData() != null) {
			this.runOnUiThread(new BaseHListUpdateRunnable(this, message));
		}
	}

	public final void setPullListener(PullListener pullListener) {
		this.pullListener = pullListener;
		// A null listener falls back to a BaseHListPageNavigationListener bound to this activity.
		if (pullListener == null) {
			this.listView
					.setOnRefreshListener(new BaseHListPageNavigationListener(this));
			return;
		}
		this.listView.setOnRefreshListener(pullListener);
	}

	/**
	 * 设置更多操作菜单项目
	 * 
	 * @param menuItem2s
	 *            菜单项目{@link MenuItem2}列表
	 */
	public final void showMoreMenu(MenuItem2[] menuItem2s) {
		// The grid and its dialog are inflated once and reused; each call only replaces the
		// adapter. setMoreMenuOffset, showMoreMenuDialog and dismissMoreMenu dereference the
		// dialog, so this must run first.
		if (moreMenuDialog == null) {
			moreMenu = (GridView) LayoutInflater.from(this).inflate(
					R.layout.winner_moremenu, null);
			moreMenu.setOnItemClickListener(moreMenuItemListener);
			moreMenuDialog = getMoreMenuDialog(moreMenu);
		}
		ArrayList<MenuItem2> list = new ArrayList<MenuItem2>();
		for (int i = 0; i < menuItem2s.length; i++) {
			list.add(menuItem2s[i]);
		}
		MenuAdapter adapter = new MenuAdapter(getApplicationContext(), list, 20);
		adapter.setItemClickListener(new BaseHListMenuItemCallback(this));
		moreMenu.setAdapter(adapter);
		moreMenu.setNumColumns(3);
	}

	/**
	 * 生成请求序列号
	 */
	protected final short nextRequestSeq() {
		// Cycles through 0 to 498: 497 becomes 498, and 498 becomes 499, which wraps to 0.
		requestSeq++;
		requestSeq %= 499;
		return requestSeq;
	}

	public final void setMoreMenuOffset(int offset) {
		moreMenuDialog.getWindow().getAttributes().gravity = Gravity.TOP;
		moreMenuDialog.getWindow().getAttributes().y = offset;
	}

	/**
	 * 获取窗口的一致pagesize大小
	 */
	public final int getPageSize() {
		return pageSize;
	}

	/**
	 * 初始化列表
	 */
	protected final void initListView() {
		// Maps each column id other than -1 to the title at the same index, so titles must be at
		// least as long as columnIds. sortTitle becomes the title of the column whose id equals
		// functionId, or stays empty.
		this.idToTitle.clear();
		this.sortTitle = "";
		if (columnIds != null) {
			for (int i = 0, size = columnIds.length; i < size; i++) {
				if (columnIds[i] != -1) {
					this.idToTitle.put(columnIds[i], titles[i]);
				}
			}
		}
		if (idToTitle.get(functionId) != null) {
			sortTitle = idToTitle.get(functionId);
		}
		listView.setColumnCount(columnCount);
		listView.setTitles(this.titles, this.columnIds,
				new BaseHListTabClickListener(this));
		quoteAdapter = new QuoteTableAdapter(this, this.fieldTypes, columnCount);
		listView.setAdapter(quoteAdapter);
		// 6.67 dp converted to pixels pads both sides of the title row.
		int dx = StringUtils.dpToPx(6.67f);
		listView.setTitlePadding(dx, dx);
		// The rows take the title row's left padding and its narrower cells, so each title stands
		// over its column; no right padding, which would clip the last column shown.
		quoteAdapter.setPadding(dx, 0);
		quoteAdapter.setScreenWidth(dx + dx);
	}

	protected abstract void setupRequest();

	public void requestData() {
		// The old periodic query is unregistered first; onResume registers a new one with the
		// parameters current at that time.
		ConnectionManager.removeListener(periodicRequest);
		if (mode == -1 && (stockCodes == null || stockCodes.size() == 0)) {
			if (quoteAdapter != null) {
				quoteAdapter.setRowCount(0);
				runOnUiThread(new BaseHListNotifyRunnable(this));
			}
			return;
		}
		// Asks for one row more than pageSize; adjustPageSize uses the extra row to detect a next
		// page.
		this.requestId = TradeRequests.submitEntrustListRequest(mode,
				startPos, (short) (pageSize + 1), functionId, sortDirection,
				extraBytes, stockCodes, dataHandler);

	}

	protected void onDataLoaded() {
	}

	@Override
	public CharSequence getCustomeTitle() {
		return buildTitle();
	}

	protected void onBeforeLoad() {
	}

	/**
	 * 改为升序并重新请求
	 */
	protected final void sortAscending() {
		// Sets direction 0, which buildTitle shows as ↑, and requests again with the same sort
		// field and start position.
		sortDirection = 0;
		requestData();
	}

	protected String buildTitle() {
		String temp = "↓";
		if (sortDirection == 0) {
			temp = "↑";
		}
		// With functionId 0, the sort header shows sortTitle alone; otherwise sortTitle "X" with
		// direction 1 gives "X↓". A blank sortTitle leaves the header unchanged.
		if (functionId == 0) {
			if (sortTitle != null && !"".equals(sortTitle.trim())) {
				listView.setTitleText(sortColumn, sortTitle);
			}

		} else {
			if (sortTitle != null && !"".equals(sortTitle.trim())) {
				listView.setTitleText(sortColumn, sortTitle + temp);
			}

		}
		// Never returns null; a null title becomes empty.
		if (title == null) {
			title = "";
		}
		return title;
	}

	protected final void dismissMoreMenu() {
		moreMenuDialog.dismiss();
	}


	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Runs from setContentView, so listView is set before onWellebexCreate uses it; a layout
		// without R.id.HList fails at once.
		this.listView = (PullHListView) findViewById(R.id.HList);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}
		listView.setOnItemClickListener(listItemClickListener);
		listContainer = (LinearLayout) findViewById(R.id.list);
		contentContainer = (LinearLayout) findViewById(R.id.content);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info;
		// Menus without adapter context info are not handled here.
		try {
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
			return false;
		}
		SecurityQuote quote = new SecurityQuote();
		// The long-pressed row becomes a quote, with prices parsed as in openDdeWithConfig.
		DdxQuery query = (DdxQuery) quoteAdapter.getItem(info.position);
		quote.setSecurity(query.getRow());
		quote.setCode(query.getFieldString((byte) 1));
		try {
			float prev = Float.parseFloat(query.getFieldString((byte) 2));
			quote.setPrevClose(prev / 1000);
			float now = Float.parseFloat(query.getFieldString((byte) 49));
			quote.setPrice(now / 1000);
		} catch (Exception e) {
		}
		int itemId = item.getItemId();
		// Item ids 1 to 8 each open a screen or change the user's stock list; any other id goes to
		// the superclass.
		switch (itemId) {
		case 1:
			PageNavigator.openFenshiDetail(this, quote);
			return true;
		case 2:
			PageNavigator.openStockDetail(this, quote);
			return true;
		case 3:
			PageNavigator.openKline(this, quote);
			return true;
		case 4:
			PageNavigator.openTickDetail(this, quote);
			return true;
		case 5:
			PageNavigator.openF10(this, quote);
			return true;
		case 6:
			// The toast appears only when the preferences report success and the quote has a
			// security.
			if (WinnerApplication.getInstance().getPreferences()
					.addMyStock(quote.getSecurity())) {
				if (quote.getSecurity() != null) {
					StringUtils.showToast(this, quote.getCode() + " 添加成功");
				}
			}
			return true;
		case 7:
			if (WinnerApplication.getInstance().getPreferences()
					.removeMyStock(quote.getSecurity())) {
				if (quote.getSecurity() != null) {
					StringUtils.showToast(this, quote.getCode() + " 删除成功");
				}
			}
			return true;
		case 8:
			openDdeWithConfig(quote);
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		setContentView(R.layout.quote_index_activity);
		// The reload is posted, so it runs after this method finishes setting up the list.
		Runnable reload = new BaseHListReloadRunnable(this);
		dataHandler.post(reload);
		this.pageSize = (short) getWinnerApplication().getConfigManager().getInt("list_size");
		if (contextMenuEnabled) {
			registerForContextMenu(listView);
		}
		listView.initLayout();
		listView.requestFocus();
		listView.requestFocusFromTouch();
		listView.setupScroll();
		listView.setTitleBackground();
		listView.setTextColor(ColorUtils.getColor(R.color.quote_title_text_color));
		// setupRequest runs before initListView, which reads columnIds, titles, columnCount and
		// fieldTypes.
		setupRequest();
		initListView();
		// pullListener holds whatever was set before creation; null installs the page navigation
		// listener.
		if (pullEnabled) {
			setPullListener(pullListener);
		}
	}

	@Override
	protected void onPause() {
		// Mirrors onResume: the periodic query and the push subscription last only between resume
		// and pause.
		if (periodicRequest != null) {
			ConnectionManager.removeListener(periodicRequest);
		}
		super.onPause();
		PushCache.unsubscribe(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle paramBundle) {
		// Restore failures are printed and swallowed, so the screen still opens.
		try {
			super.onRestoreInstanceState(paramBundle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (periodicEnabled) {
			// Uses the same mode, start, pageSize+1, sort field and direction as requestData, plus
			// a fresh sequence number.
			periodicRequest = new PeriodicQueryRequest(mode, startPos,
					(short) (pageSize + 1), functionId, sortDirection,
					extraBytes, stockCodes, dataHandler, nextRequestSeq());
			ConnectionManager.addListener(periodicRequest);
		}
		PushCache.subscribe(this);
	}

	public final void showMoreMenuDialog() {
		moreMenuDialog.show();
	}

}
