/*
 * Shows one page of quote rows in a horizontally scrolling list whose column headers sort the
 * data. onContentChanged binds the list and its containers. onWellebexCreate sets the layout,
 * posts the first request, reads the page size, lets the subclass build its views, then builds the
 * adapter and the scroll listener. Header clicks, scroll range changes and page switches all
 * change startPosition, sortFieldId or sortOrder and then call requestData, whose answers come
 * back through updateHandler. onResume registers a periodic request and a push subscription and
 * onPause removes both; pushes reach the adapter on the UI thread through DataUpdateRunnable.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.HeaderListAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.MenuAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.PeriodicQueryRequest;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.ScrollPositionListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.QuoteInfo;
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
 * 单页横向列表行情的框架
 * */
public abstract class AbstractSinglePageHListActivity extends AbstractActivity  implements PushListener {

	/** 翻页大小 */
	protected short startRow = 0;
	/**
	 * Replaced by the "list_size" config value in onWellebexCreate, but loadPage and
	 * loadPageWithFields set it back to 20.
	 */
	protected short pageSize = 20;


	/**
	 * <code>selectedIndex</code>和{@link #sortFieldId}在{@link #fieldIds} 中有相同的index。
	 * 即fieldIds[selectedIndex] = sortFieldId
	 * */
	public int selectedIndex = 3;

	/** 默认排序字段 */
	public int sortFieldId = 10057;
	/**
	 * Maps each field id to its column name. setupAdapter and refreshPage rebuild it from fieldIds
	 * and fieldNames, skipping -1 ids, and it is used to find the label of the sort column.
	 */
	protected SparseArray<String> fieldTitles = new SparseArray<String>();

	/** 默认排序顺序 */
	protected byte sortOrder = 1;

	/** 界面标题 */
	protected String title = "";

	/** 排序列的标题 */
	protected String sortLabel = "";

	/** 功能号 */
	protected int functionId = -1;

	/** 是否设置横向scroll事件的监听 */
	protected boolean autoBind = true;

	/** 是否为列表注册上下文菜单 */
	protected boolean contextMenuEnabled = true;
	/**
	 * Periodic query registered with ConnectionManager in onResume, or in requestData in simple
	 * mode; it is removed in onPause and at the start of every requestData.
	 */
	protected PeriodicQueryRequest sortRequest = null;

	/** 请求码 */
	public int requestId = 0;

	/** 总记录数 */
	public int totalCount = 0;

	protected int selectedRow = -1;

	/** 重复点击当前列的处理方式 */
	protected boolean resetSortOnSame = false;

	/** 缺省值, 通常用来表示"不排序" */
	protected int defaultFieldId = 0;
	/**
	 * When true, onResume registers a new periodic request with the current page window and sort.
	 */
	protected boolean resumeRequest = true;

	/** 更多菜单的网格 */
	private GridView moreMenuGrid;

	/** 更多按钮的window */
	private Dialog moreMenuDialog;

	/** 简单模式的标志 */
	boolean simpleMode = false;

	protected int initialPosition = -1;

	/**
	 * Null until setupAdapter or refreshPage first runs, which is why requestData, resetState,
	 * onPush and onListItemClick check it; each of those two methods replaces it with a new
	 * adapter.
	 */
	public HeaderListAdapter adapter;
	/**
	 * Stays null when the default HScrollListener is installed by setHScrollListener(null).
	 */
	public ScrollPositionListener hScrollListener;
	public HListView hListView;
	/**
	 * Rows in front of the data rows; ListItemClickListener subtracts it from clicked positions
	 * and ids.
	 */
	protected int headerOffset = 0;
	protected int visibleStart = 0;
	/**
	 * Number of rows HScrollListener moves the window start back by when the window is not near
	 * the end.
	 */
	int pageStep = 6;
	protected boolean needsRefresh = false;

	/**
	 * Receives the results of every TradeRequests and PeriodicQueryRequest call, and runs the
	 * first request posted from onWellebexCreate.
	 */
	public Handler updateHandler = new SinglePageDataHandler(this);

	/**
	 * Codes returned by getKeys for the push subscription; DataUpdateRunnable applies a push only
	 * if it matches one of them.
	 */
	List<FieldId> itemList;
	/**
	 * First row of the requested window; HScrollListener moves it, and loadPage, resetState and
	 * TabClickListener reset it to 0.
	 */
	public short startPosition;
	public String[] fieldNames;
	/**
	 * Parallel to fieldNames; a -1 entry marks a column that gets no title mapping and cannot be
	 * picked as the sort field.
	 */
	public int[] fieldIds;
	public byte[] fieldSortFlags;
	public byte[] columnFlags;
	public ArrayList<FieldId> stockList;
	public boolean initialized = false;
	/**
	 * Advanced and wrapped by nextSerial.
	 */
	short requestSerial;
	protected int columnCount;
	/**
	 * Given the new sort field id each time a column header is clicked.
	 */
	protected OnPageSelectedListener pageCallback;


	private LinearLayout listContainer;

	private LinearLayout contentContainer;

	/**
	 * Rebuilds the field-to-title map, takes the current sort column's label (left empty if the
	 * sort field has no column), sets the header titles with a click listener, and installs a new
	 * adapter. It needs hListView bound, and a name in fieldNames for every index whose fieldIds
	 * entry is not -1.
	 */
	private void setupAdapter() {
		fieldTitles.clear();
		sortLabel = "";
		if (fieldIds != null) {
			for (int i = 0; i < fieldIds.length; i++) {
				if (fieldIds[i] != -1) {
					fieldTitles.put(fieldIds[i], fieldNames[i]);
				}
			}
		}

		if (fieldTitles.get(sortFieldId) != null) {
			sortLabel = fieldTitles.get(sortFieldId);
		}
		hListView.setColumnCount(columnCount);
		hListView.setTitles(fieldNames, fieldIds, new SinglePageTabClickListener(this));
		adapter = new HeaderListAdapter(this, columnFlags, columnCount);
		hListView.setAdapter(adapter);
		// 6.67 dp is used as the padding on both sides of each column.
		int padding = StringUtils.dpToPx(6.67f);
		hListView.setColumnPadding(padding, padding);
		// The rows' cells narrow as the titles do, so each title stands over its column.
		adapter.setScreenWidth(padding + padding);
	}

	/** 设置更多按钮菜单弹出的坐标 */
	public final void setMenuOffset(int offset) {
		// moreMenuDialog is only created in showMoreMenu, so that method must have run before this
		// one.
		moreMenuDialog.getWindow().getAttributes().gravity = Gravity.TOP;
		moreMenuDialog.getWindow().getAttributes().y = offset;
	}

	/**
	 * 跳转至另一页面
	 * 
	 * @param functionId
	 *            功能号
	 * @param title
	 *            标题
	 * */
	public final void loadPage(int functionId, String title) {
		// Keeps the current column arrays but changes the function and title, returns to row 0
		// with a page of 20 and recounts totalCount. buildTitle runs before setupAdapter, so it
		// updates the headers of the list as it stands before the rebuild.
		resetState();
		this.title = title;
		this.functionId = functionId;
		this.startPosition = 0;
		this.startRow = 0;
		this.pageSize = 20;
		computeTotalCount();

		this.setCustomeTitle(buildTitle());
		setupAdapter();
		requestData();
	}

	/**
	 * 跳转至另一页面
	 * 
	 * @param functionId
	 *            功能号
	 * @param title
	 *            标题
	 * */
	public final void loadPageWithFields(int functionId, String title, String[] fields, int[] fieldIds, byte[] fieldFlags) {
		// Also replaces the columns. It goes through refreshPage, which sets the single-line mode
		// and sends the request.
		resetState();
		this.title = title;
		this.functionId = functionId;
		this.fieldNames = fields;
		this.fieldIds = fieldIds;
		this.columnFlags = fieldFlags;
		this.startPosition = 0;
		this.startRow = 0;
		this.pageSize = 20;
		computeTotalCount();

		this.setCustomeTitle(buildTitle());

		refreshPage();
	}

	/**
	 * 把指定的view作为子view加载到contentlayout中
	 * 
	 * @param view
	 *            要加载的子view
	 * */
	protected final void addContentView(View view) {
		// contentContainer is bound in onContentChanged, so this only works after setContentView.
		contentContainer.addView(view);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();

		// setContentView triggers this callback, so hListView and both containers are bound before
		// onWellebexCreate goes past setContentView.
		hListView = (HListView) findViewById(R.id.HList);
		if (hListView == null) {
			throw new RuntimeException("Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}
		hListView.setOnItemClickListener(itemClickListener);


		listContainer = (LinearLayout) findViewById(R.id.list);
		contentContainer = (LinearLayout) findViewById(R.id.content);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		// setContentView calls onContentChanged, which binds hListView before the lines below use
		// it.
		setContentView(R.layout.quote_single_page_activity);

		// Posted rather than called, so the first request runs after onWellebexCreate has read
		// list_size and built the adapter.
		updateHandler.post(new RequestDataRunnable(this));

		pageSize = (short) getWinnerApplication().getConfigManager().getInt("list_size");

		// The default is true, so a subclass must clear it before this line to keep the list out
		// of the context menu.
		if (contextMenuEnabled) {
			registerForContextMenu(hListView);
		}

		hListView.disableTextFilter();
		hListView.requestFocus();
		hListView.requestFocusFromTouch();
		hListView.setTitleBackground();
		hListView.setTextColor2(ColorUtils.getColor(R.color.quote_title_text_color));

		// Runs before setupAdapter, so columns set up by the subclass (fieldNames, fieldIds,
		// columnFlags, columnCount) are in place when the adapter is built.
		initViews();

		setupAdapter();

		// If hScrollListener is still null, the default HScrollListener is installed.
		if (autoBind) {
			setHScrollListener(hScrollListener);
		}
	}

	@Override
	protected void onPause() {
		// Undoes what onResume registered: the periodic request and the push subscription.
		if (sortRequest != null) {
			ConnectionManager.removeListener(sortRequest);
		}
		super.onPause();
		PushCache.unsubscribe(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		// Exceptions thrown while restoring the saved state are printed and ignored, so the
		// activity still starts.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		computeTotalCount();
		if (resumeRequest) {
			// Each resume builds a new request with the next serial and the current window, sort
			// and stock list.
			sortRequest = new PeriodicQueryRequest(functionId, startPosition, pageSize, sortFieldId, sortOrder, fieldSortFlags, stockList, updateHandler, nextSerial());
			ConnectionManager.addListener(sortRequest);
		}
		PushCache.subscribe(this);
	}

	/** 子类必须实现此方法以初始化自己的界面 */
	protected abstract void initViews();

	/**
	 * 打开更多菜单对话框
	 * 
	 * @param myButtonMenu
	 *            底部菜单
	 * */
	public final void showMoreMenu(MenuItem2[] myButtonMenu) {
		// The grid and dialog are built once and reused. Each call only replaces the grid's
		// adapter with the given items; the dialog is shown by showListMoreMenuDialog.
		if (moreMenuDialog == null) {
			View settingMenuView = LayoutInflater.from(this).inflate(R.layout.winner_moremenu, null);
			moreMenuGrid = (GridView) settingMenuView;
			moreMenuGrid.setOnItemClickListener(menuItemClickListener);
			moreMenuDialog = getMoreMenuDialog(moreMenuGrid);
		}
		ArrayList<MenuItem2> menuList = new ArrayList<MenuItem2>();
		for (int i = 0; i < myButtonMenu.length; i++) {
			menuList.add(myButtonMenu[i]);
		}
		final MenuAdapter adapter = new MenuAdapter(getApplicationContext(), menuList, 20);
		adapter.setItemClickListener(new SinglePageMenuItemCallback(this));

		moreMenuGrid.setAdapter(adapter);
		moreMenuGrid.setNumColumns(3);
	}

	/** 发送数据 */
	protected void requestData() {
		// Removes the periodic listener first, so at most the one registered below stays active.
		ConnectionManager.removeListener(sortRequest);
		// With no function id and an empty or null stock list nothing is requested: the adapter
		// drops to zero rows and is refreshed on the UI thread.
		if (functionId == -1 && (stockList == null || stockList.size() == 0)) {
			if (adapter != null) {
				adapter.setRowCount(0);
				runOnUiThread(new SinglePageNotifyRunnable(this));
			}
			return;
		}
		// Sends one request for the current window and sort; its id is kept in requestId.
		requestId = TradeRequests.submitEntrustListRequest(functionId, startPosition, pageSize, sortFieldId, sortOrder, fieldSortFlags, stockList, updateHandler);

		// 如果为简单模式, 创建PeriodicQueryRequest
		if (simpleMode) {
			sortRequest = new PeriodicQueryRequest(functionId, startPosition, pageSize, sortFieldId, sortOrder, fieldSortFlags, stockList, updateHandler, nextSerial());
			ConnectionManager.addListener(sortRequest);
		}
	}

	/**
	 * 获取下一个请求序号
	 * 
	 * @return 请求序号
	 */
	protected final short nextSerial() {
		// Counts 1, 2, …, 498 and then wraps to 0 (498 + 1 = 499, 499 % 499 = 0). The value stays
		// below 499, so the short never overflows.
		requestSerial++;
		requestSerial = (short) (requestSerial % 499);
		return requestSerial;
	}

	/**
	 * 获取订阅推送的代码列表
	 * 
	 * @return 代码列表
	 * */
	@Override
	public final List<FieldId> getKeys() {
		return itemList;
	}

	/**
	 * 返回自定义的标题
	 * @return 自定义的标题
	 * */
	@Override
	public CharSequence getCustomeTitle() {
		// buildTitle also redraws the sort column header with its arrow.
		return buildTitle();
	}

	/** 计算总记录数 */
	protected void computeTotalCount() {
		// Starts from 0, and any missing market info counts as 0. For 4609 the total is the counts
		// of infos 4609, 4614 and 4621, plus the 4613 count when "szmarket_contain_sanban" is
		// "true"; for example 1000 + 200 + 50 = 1250, or 1280 with a 4613 count of 30. Any other
		// id uses its own info count. Only when that info is missing and the id is 4865 does it
		// sum 4353, 4609, 4614 and 4621, plus 4613 in the same way.
		totalCount = 0;
		if (functionId == 4609) {
			StockInfoMessage infoMessage = StockInfoMessage.getInstance();
			MarketInfo stockListInfo = infoMessage.infoById(4609);
			short SHStockCount = 0;
			if (stockListInfo != null) {
				SHStockCount = stockListInfo.count;
			}
			infoMessage = StockInfoMessage.getInstance();
			stockListInfo = infoMessage.infoById(4614);
			short SHIndexCount = 0;
			if (stockListInfo != null) {
				SHIndexCount = stockListInfo.count;
			}

			infoMessage = StockInfoMessage.getInstance();
			stockListInfo = infoMessage.infoById(4621);
			short SHETFCount = 0;
			if (stockListInfo != null) {
				SHETFCount = stockListInfo.count;
			}

			// The shorts are added as ints, so the sum itself cannot overflow a short.
			totalCount = SHStockCount + SHIndexCount + SHETFCount;
			
			infoMessage = StockInfoMessage.getInstance();
			stockListInfo = infoMessage.infoById(4613);
			if (stockListInfo != null) {
				// 配置包含三板时加上三板股的数量
				if (getWinnerApplication().getConfigManager().getConfig("szmarket_contain_sanban").equals("true")) {
					totalCount += stockListInfo.count;
				}
			}

		} else {
			StockInfoMessage infoMessage = StockInfoMessage.getInstance();
			MarketInfo stockListInfo = infoMessage.infoById(functionId);

			if (stockListInfo != null) {
				this.totalCount = stockListInfo.count;
			} else {
				if (functionId == 4865) {
					infoMessage = StockInfoMessage.getInstance();
					stockListInfo = infoMessage.infoById(4353);
					short SZStockCount = 0;
					if (stockListInfo != null) {
						SZStockCount = stockListInfo.count;
					}

					infoMessage = StockInfoMessage.getInstance();
					stockListInfo = infoMessage.infoById(4609);
					short SHStockCount = 0;
					if (stockListInfo != null) {
						SHStockCount = stockListInfo.count;
					}
					infoMessage = StockInfoMessage.getInstance();
					stockListInfo = infoMessage.infoById(4614);
					short SHIndexCount = 0;
					if (stockListInfo != null) {
						SHIndexCount = stockListInfo.count;
					}

					infoMessage = StockInfoMessage.getInstance();
					stockListInfo = infoMessage.infoById(4621);
					short SHETFCount = 0;
					if (stockListInfo != null) {
						SHETFCount = stockListInfo.count;
					}

					totalCount = SZStockCount + SHStockCount + SHIndexCount + SHETFCount;
					infoMessage = StockInfoMessage.getInstance();
					stockListInfo = infoMessage.infoById(4613);
					if (stockListInfo != null) {
						// 配置包含三板时加上三板股的数量
						if (getWinnerApplication().getConfigManager().getConfig("szmarket_contain_sanban").equals("true")) {
							totalCount += stockListInfo.count;
						}
					}
				}
			}
		}

	}
	
	protected void onBeforeLoad() {
	}

	/**
	 * Appends ↓ to the sort column header when sortOrder is non-zero and ↑ when it is 0. When
	 * sortFieldId is 0 (no sort), the header gets the plain label. A null or blank sortLabel
	 * leaves the headers alone. It returns title, with null turned into "", and it needs hListView
	 * bound.
	 */
	protected final String buildTitle() {
		String sortTag = "\u2193";
		if (sortOrder == 0) {
			sortTag = "\u2191";
		}
		if (sortFieldId == 0) {
			if (sortLabel != null && sortLabel.trim().length() != 0) {
				hListView.setColumnTitle(selectedIndex, sortLabel);
			}
		} else {
			if (sortLabel != null && sortLabel.trim().length() != 0) {
				hListView.setTitleSafely(selectedIndex, sortLabel + sortTag);
			}
		}

		if (title == null) {
			title = "";
		}
		return title;
	}

	/** 更新自定义标题的内容 */
	protected final void refreshTitle() {
		// Sets the title only; unlike getCustomeTitle, it leaves the column headers as they are.
		this.setCustomeTitle(title);
	}

	/** 隐藏更多按钮提出的菜单 */
	protected final void dismissMoreMenu() {
		moreMenuDialog.dismiss();
	}

	/** 显示更多按钮提出的菜单 */
	public final void showListMoreMenuDialog() {
		moreMenuDialog.show();
	}

	/**
	 * 复位当前界面至初始状态
	 * */
	protected final void resetState() {
		// Returns to the first row and column and sets initialized; the sort field and order are
		// kept.
		this.initialized = true;
		headerOffset = 0;
		visibleStart = 0;
		startPosition = 0;
		startRow = 0;
		if (adapter != null) {
			adapter.buildRowOrder(headerOffset);
			adapter.getRowCells(visibleStart);
		}
	}

	/** 设置横向scroll事件的监听 */
	public void setHScrollListener(ScrollPositionListener listener) {
		// A null listener installs a new HScrollListener for this activity, while the
		// hScrollListener field stays null.
		hScrollListener = listener;
		if (listener == null) {
			hListView.setOnSortListener(new HScrollListener(this));
		} else {
			hListView.setOnSortListener(hScrollListener);
		}
	}

	/**
	 * 设置标志
	 * 
	 * @param simple
	 *            是否为简单模式
	 * */
	public final void setSimpleMode(boolean simple) {
		this.simpleMode = simple;
	}


	/** 列表数据项点击监听器 */
	private AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);

	/**
	 * 处理数据项点击
	 * */
	protected void onListItemClick(ListView parent, View v, int position, long id) {
		// id has already had headerOffset taken off by ListItemClickListener. Only DdxQuery items
		// open a page: simple mode opens the stock info page, and other modes open the detail page
		// only when both code and name are non-empty.
		SecurityQuote security = new SecurityQuote();
		if (adapter == null) {
			return;
		}
		Object item = adapter.getItem((int) id);
		if (item == null || !(item instanceof DdxQuery)) {
			return;
		}

		DdxQuery quote = (DdxQuery) adapter.getItem((int) id);
		if (simpleMode) {
			QuoteInfo quoteinfo = new QuoteInfo();
			quoteinfo.setQuote(quote.getRow());
			quoteinfo.setCode(quote.getFieldString((byte) 1));
			PageNavigator.openStockInfo(this, quoteinfo);
			return;
		} else {
			security.setSecurity(quote.getRow());
			security.setCode(quote.getFieldString((byte) 1));
			if (!StringUtils.isEmpty(security.getCode()) && !StringUtils.isEmpty(security.getSecurity().getName())) {
				// The rows kept by cacheRows are handed to the application before the detail page
				// opens.
				WinnerApplication.getInstance().setConfigItems(list);
				PageNavigator.openStockDetail(this, security);
			}
		}
	}

	/** 配置项 */
	private List<SecurityQuote> list = new ArrayList<SecurityQuote>();

	/**
	 * Rebuilds the cached list from the first count rows. selectRow moves quote to row i, so the
	 * field reads that follow return that row. Fields 2 and 49 are divided by 1000, for example
	 * "12340" becomes 12.34. If either parse fails, both the previous close and the price after it
	 * are left unset, but the row is still added.
	 */
	protected final void cacheRows(DdxQuery quote, int count) {
		list.clear();
		for (int i = 0; i < count; i++) {
			quote.selectRow(i);
			SecurityQuote mySecurity = new SecurityQuote();
			mySecurity.setCode(quote.getFieldString((byte) 1));
			mySecurity.setSecurity(quote.getRow());
			try {
				mySecurity.setPrevClose(Float.parseFloat(quote.getFieldString((byte) 2)) / 1000);
				mySecurity.setPrice(Float.parseFloat(quote.getFieldString((byte) 49)) / 1000);
			} catch (Exception e) {
			}
			list.add(mySecurity);
		}
	}

	/** 处理订阅的通用行情推送 */
	@Override
	public final void onPush(PushMessage data) {
		// Pushes are dropped until the adapter holds quote data. The update itself runs on the UI
		// thread because it changes the adapter and redraws the list.
		if (adapter == null || adapter.getQuoteData() == null) {
			return;
		}
		runOnUiThread(new DataUpdateRunnable(this, data));
	}

	/** 隐藏列表 */
	public void hideContent() {
		listContainer.setVisibility(View.GONE);
		hListView.setVisibility(View.GONE);
	}

	/** 显示列表 */
	public void showContent() {
		// Pushes are refreshed before the list becomes visible again.
		PushCache.refresh(this);
		listContainer.setVisibility(View.VISIBLE);
		hListView.setVisibility(View.VISIBLE);
	}

	protected void onQueryResult(ResponseEvent e) {
	}

	/**
	 * 处理更多菜单项点击
	 * */
	private AdapterView.OnItemClickListener menuItemClickListener = new MenuItemClickListener(this);

	/** 设置翻页通知 */
	public final void setPageCallback(OnPageSelectedListener callback) {
		pageCallback = callback;
	}

	/** 刷新列表项 */
	public final void refreshPage() {
		// Does the same title mapping as setupAdapter, but installs TabClickListener, sets
		// single-line mode (off in simple mode and for function 27137) and ends by requesting
		// data. sortLabel is not cleared, so it keeps its old value when the sort field has no
		// column.
		fieldTitles.clear();
		if (fieldIds != null) {
			for (int i = 0; i < fieldIds.length; i++) {
				if (fieldIds[i] != -1) {
					fieldTitles.put(fieldIds[i], fieldNames[i]);
				}
			}
		}

		adapter = new HeaderListAdapter(this, columnFlags, columnCount);

		hListView.setColumnCount(columnCount);

		hListView.setTitles(fieldNames, fieldIds, new TabClickListener(this));

		if (simpleMode) {
			adapter.setSingleLine(false);
		} else {
			adapter.setSingleLine(true);
		}
		// 该功能号不使用单行显示
		if (functionId == 27137) {
			adapter.setSingleLine(false);
		}
		hListView.setAdapter(adapter);

		int padding = StringUtils.dpToPx(6.67f);

		if (fieldTitles.get(sortFieldId) != null) {
			sortLabel = fieldTitles.get(sortFieldId);
		}
		hListView.setColumnPadding(padding, padding);
		adapter.setScreenWidth(padding + padding);

		// The header is only redrawn when the sort field is one of the columns.
		if (fieldTitles.get(sortFieldId) != null) {
			buildTitle();
		}

		requestData();
	}

}
