/*
 * Runs the watchlist screen of a paged quote list in up to three modes, tracked by the title
 * string: watchlist quotes, an optional news view for the watched stocks, and recently browsed
 * stocks. handleIntent, refreshCurrentTab and the tab listeners pick a mode. The column loaders
 * fill the inherited column arrays, and setupAdapter or loadRecentBrowseColumns refills the shared
 * myStocks list. updateVisibleList and requestData then copy that list into stockList and the
 * adapter rows. Menu items upload or download the watchlist after a confirmation dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.settings.SettingsStore;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.widget.ScrollPositionListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

public class MyStockActivity extends AbstractSinglePageHListActivity
		implements ListItemSpec
{
	int tabIndex = 0;
	private MyStockInformationView infoView;
	/**
	 * Holds whichever list is active, the watchlist or the recent-browse history, since both
	 * loaders clear and refill this same list; stockList may alias it when a sort is active.
	 */
	ArrayList<FieldId> myStocks = new ArrayList<FieldId>();
	/**
	 * Comma-joined names of the watchlist built by setupAdapter, or null when it has none;
	 * hideContent passes it to the news view.
	 */
	private String stockCodes;
	/**
	 * Lets the first column load reset sort, selection and start position while later loads keep
	 * them; whichever loader runs first uses it up.
	 */
	private boolean firstLoad = true;
	/**
	 * Read once when the activity object is created. It decides whether getTitles lists the news
	 * tab and whether initViews builds infoView, so tab indices shift by one when it is false.
	 */
	private boolean infoEnabled = WinnerApplication.getInstance().getTaskManager().containsAddedFunction("1-45");
	private MarketTabClickListener infoProvider;
	
	/**
	 * Picks the starting mode from the intent's "type" extra: "history" opens recent browsing,
	 * "stockinfo" opens news only when infoEnabled, and anything else, including a null intent,
	 * loads the watchlist.
	 */
	private void handleIntent(Intent intent) {
		if (intent != null) {
			String intentType = intent.getStringExtra("type");
			if ((intentType != null) && (intentType.equals("history"))){
				// Index of the recent-browse title in getTitles: 2 when the news tab is present, 1
				// when it is not.
				int i = 2;
				if (!infoEnabled)
					i = 1;
				loadRecentBrowseColumns();
				updateVisibleList();
				// When a function bar exists it handles the tab switch; otherwise the local button
				// highlighting in selectTab is used.
				if (functionBar != null) {
					functionBar.selectTab(i);
					return;
				}
				selectTab(i);
				return;
			}
			if(infoEnabled && (!StringUtils.isEmpty(intentType)) && (intentType.equals("stockinfo"))) {
				// Watchlist columns are loaded first because setupAdapter inside them builds
				// stockCodes, which hideContent needs for the news query.
				loadMyStockColumns();
				hideContent();
				if (functionBar != null) {
					functionBar.selectTab(1);
					return;
				}
				selectTab(1);
				return;
			}
		}
		loadMyStockColumns();
	}
	
	/**
	 * 切换tab
	 */
	private void selectTab(int index) {
		View tab = tabButtons[index];
		int id = tab.getId();
		// Returns at once when the tab is already current, so its highlight is not cleared and set
		// again.
		if (currentTab == tabButtons[index])
			return;
		
		// Selecting the edit tab skips clearing the old highlight, so the previous tab stays
		// highlighted while the edit tab becomes currentTab; no case below matches the edit id, so
		// the edit tab itself gets no highlight.
		if (id != R.id.edit)
		{
		    switch (currentTab.getId())
		    {
		    case R.id.first:
		    	currentTab.setBackgroundResource(R.drawable.s_home_tab_l);
		    	break;
		    case R.id.second:
		    	currentTab.setBackgroundResource(R.drawable.s_home_tab_c);
		    	break;
		    case R.id.thrid:
		    	currentTab.setBackgroundResource(R.drawable.s_home_tab_r);
		    	break;
		    }
		}

		switch(id)
		{
		case R.id.first:
	    	tab.setBackgroundResource(R.drawable.s_home_tab_l_highlighted);
	    	break;
		case R.id.second:
	    	tab.setBackgroundResource(R.drawable.s_home_tab_c_highlighted);
	    	break;
		case R.id.thrid:
	    	tab.setBackgroundResource(R.drawable.s_home_tab_r_highlighted);
	    	break;
		}
		
		this.currentTab = tab;
	}

	/**
	 * 加载我的自选股列
	 */
	final void loadMyStockColumns() {

		// Three column sets: HK or futures builds, lite builds and full builds. Each sets the
		// names, ids, sort flags and column flags the base list uses to draw and sort its columns.
		if(WinnerApplication.getInstance().getTaskManager().isHkVersion() || WinnerApplication.getInstance().getTaskManager().isFutureType()){
			fieldNames = new String[]{"名称","最新","涨跌","均价","涨幅","委买价","委买量","委卖价","委卖量","总手","持仓","日增仓","开盘","最高","最低","昨结算价","昨收","振幅"};
			fieldIds = new int[] {-1,-1,-1,-1,-1,-1,-1,-1, -1, -1, -1, -1, -1, -1,-1,-1,-1,-1,-1,-1};
			fieldSortFlags = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 46, 98, 84, 40, 41, 14, 12, 3,93,72,52,53,62,63,77,78};
			columnFlags = new byte[]{0, 1, 2, 3, 20, 4, 52, 53, 62, 63,18, 19, 17,21,22,23,24,5,10};
			sortFieldId = 0;
		} else {
			byte[] tmpFlags;
			if (WinnerApplication.getInstance().getTaskManager().isLiteVersion()) {
				fieldNames = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "涨速", "换手" };
				fieldIds = new int[]{-1, 10049, 10050, 10057,
						-1, 10051, 10067, -1, -1, -1, -1, -1, -1 };
				fieldSortFlags = new byte[] { 1, 49, 2, 50, 51, 47, 77, 48, 7, 40,
						41, 14, 12, 3, 93, 72, 106 };
				tmpFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7,
						22, 23, 10, 13, 11, 12 };
			} else {
				fieldNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "涨速", "换手","市盈","市净率" };
				fieldIds = new int[]{-1, 10049, 10050, 10057,
						-1, 10051, 10067, -1, -1, -1, -1, -1, -1, -1, -1 };
				fieldSortFlags = new byte[] { 1, 49, 2, 50, 51, 47, 77, 48, 7, 40,
						41, 14, 12, 3, 93, 72, 106 };
				tmpFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7,
						22, 23, 10, 13, 11, 12, 15, 16 };
			}
			columnFlags = tmpFlags;
		}
			title = "我的自选";
			refreshTitle();
		    setupAdapter();

			if (firstLoad) {
				firstLoad = false;
				sortFieldId = 0;
				selectedIndex = 0;
				startPosition = 0;
			}

			// A fresh list means stockList is not the same object as myStocks, so
			// updateVisibleList copies rows instead of returning early.
			stockList = new ArrayList<FieldId>();
			updateVisibleList();
			setPageCallback(new MyStockPageSelectedListener(this));
			resetSortOnSame = true;
	}

	final void updateVisibleList() {
		// With a sort active, stockList simply aliases myStocks; otherwise rows from startPosition
		// onward are copied. For example, 5 stocks with startPosition 2 copy entries 2, 3 and 4,
		// and a startPosition past the end gives a negative count and an empty list.
		if (this.sortFieldId != 0) {
			this.stockList = myStocks;
			return;
		}
		int count = myStocks.size() - this.startPosition;

		if (stockList == myStocks)
			return;

		if (stockList == null)
			stockList = new ArrayList<FieldId>();

		stockList.clear();
		for (int i = 0, j= startPosition; i < count; i++, j++) {
			stockList.add(myStocks.get(j));
		}
	}
	
	/**
	 * Reloads the mode the current title names, then calls PushCache.refresh; an unknown title
	 * only reaches that refresh.
	 */
	private void refreshCurrentTab() {
		String title = this.title;

		if(title.equals("我的自选"))
		{
			showContent();
			loadMyStockColumns();
			refreshPage();
		}
		else if (title.equals("自选资讯"))
		{
			hideContent();
		}
		else if (title.equals("最近浏览"))
		{
			showContent();
			loadRecentBrowseColumns();
			updateVisibleList();
			this.refreshPage();
		}

		PushCache.refresh(this);
	}	
	
	final void loadRecentBrowseColumns(){
		if(WinnerApplication.getInstance().getTaskManager().isHkVersion() || WinnerApplication.getInstance().getTaskManager().isFutureType()){
			fieldNames = new String[]{"名称","最新","涨跌","均价","涨幅","委买价","委买量","委卖价","委卖量","总手","持仓","日增仓","开盘","最高","最低","昨结算价","昨收","振幅"};
			fieldIds = new int[] {-1,-1,-1,-1,-1,-1,-1,-1, -1, -1, -1, -1, -1, -1,-1,-1,-1,-1,-1,-1};
			fieldSortFlags = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 46, 98, 84, 40, 41, 14, 12, 3,93,72,52,53,62,63,77,78};
			columnFlags = new byte[]{0, 1, 2, 3, 20, 4, 52, 53, 62, 63,18, 19, 17,21,22,23,24,5,10};
			sortFieldId = 0;
		} else {
			byte[] tmpFlags;
			if (WinnerApplication.getInstance().getTaskManager().isLiteVersion()) {
				fieldNames = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "涨速", "换手" };
				fieldIds = new int[]{-1, 10049, 10050, 10057,
						-1, 10051, 10067, -1, -1, -1, -1, -1, -1 };
				tmpFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7,
						22, 23, 10, 13, 11, 12 };
			} else {
				fieldNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "涨速", "换手","市盈","市净率" };
				tmpFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7,
						22, 23, 10, 13, 11, 12, 15, 16 };
				fieldIds = new int[]{-1, 10049, 10050, 10057,
						-1, 10051, 10067, -1, -1, -1, -1, -1, -1, -1, -1};
			}
			
			fieldSortFlags = new byte[]{1, 49, 2, 50, 51, 47, 77, 48, 7, 40, 41, 14, 12, 3,93,72,106};
			columnFlags = tmpFlags;
		}
		
		if (firstLoad) {
			firstLoad = false;
			sortFieldId = 0;
			selectedIndex = 0;
		}
		
		title = "最近浏览";
		this.refreshTitle();
		
		// History keys are read in stored order and added in reverse, so the last stored key is
		// listed first; keys that fail to parse are dropped.
		ArrayList<String> arr = this.getWinnerApplication().getPreferences().getHistoryStocks();
		
		if (myStocks == null)
			myStocks = new ArrayList<FieldId>();
		else
            myStocks.clear();

		int size = arr.size();
        // With no history, myStocks stays empty and the method returns before resetState and the
        // totalCount update; onResume later sets totalCount from myStocks.
        if (size == 0)
        {
        	return;
        }
        for (int i = size - 1; i >= 0; i--) {
        	FieldId one = StringUtils.parseStockKey(arr.get(i));
        	if (one != null)
        		myStocks.add(one);
        }
        resetState();
        totalCount = myStocks.size();
	}

	@Override
	public final MarketTabClickListener getInputFilter() {
		// Created on first request and reused for later calls.
		if (this.infoProvider == null) {
			this.infoProvider = new MyStockTabClickListener(this);
		}
		return this.infoProvider;
	}
	
	@Override
	protected final void onListItemClick(ListView listView, View view,
			int position, long id)
    {
		// The first visible row is recorded before the base class handles the click.
		this.initialPosition = listView.getFirstVisiblePosition();
        super.onListItemClick(listView, view, position, id);
    }

	@Override
	public final void setHScrollListener(ScrollPositionListener listener) {
	}
	
	@Override
	public final void hideContent() {
		// Switches to news mode: setupAdapter rebuilds stockCodes from the stored watchlist, then
		// the news view is shown and loads a page sized by the "list_size" config value cast to
		// short.
		super.hideContent();
		
		PushCache.refresh(this);
		this.title = "自选资讯";
		setCustomeTitle("自选资讯");
		this.setupAdapter();
		infoView.setVisibility(View.VISIBLE);
		infoView.loadPage(stockCodes, (short)getWinnerApplication().getConfigManager().getInt("list_size"));
	}
	
	@Override
	public final void showContent() {
		super.showContent();

		// infoView is null when the news function is off, hence the check.
		if (infoView != null) {
			infoView.setVisibility(View.GONE);
			PushCache.refresh(this);
		}
	}
	
	@Override
	protected final void initViews() {
		Intent localIntent = getIntent();
		
		// The news view is built once. A zero height with weight 1 lets it take the space left in
		// the LinearLayout, and it starts hidden until hideContent shows it.
		if ((this.infoView == null) && (infoEnabled))
		{
			infoView = new MyStockInformationView(this);
			LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
			localLayoutParams.weight = 1.0F;
			infoView.setLayoutParams(localLayoutParams);
			infoView.setCacheColorHint(Color.TRANSPARENT);
			infoView.setDrawSelectorOnTop(false);
			infoView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_left));
			addContentView(infoView);
			infoView.setVisibility(View.GONE);
			infoView.enablePaging();
			infoView.setBackgroundColor(getResources().getColor(R.color.quote_list_bg));
		}
		this.handleIntent(localIntent);
	}
	
	@Override
	protected final void requestData()
	{
		ArrayList rows = new ArrayList();

		// All watched stocks form one page: startPosition goes to 0, pageSize to the list size,
		// and the adapter gets every row before the base class requests data.
		this.startPosition = 0;
		this.pageSize = (short) myStocks.size();

		for (int i = startPosition; i < myStocks.size(); i++) {
			FieldId identity = myStocks.get(i);
			rows.add(identity);
		}

		if (this.adapter != null) {
			this.adapter.setRows(rows);
		}
		super.requestData();
	}
	
	@Override
    public CharSequence getCustomeTitle() {
        return "我的自选";
    }

	/** 1-based number of the page last loaded */
	int lastPosition;

	@Override
	protected final void onBeforeLoad()
	{
		// Turns the 0-based start row into a 1-based page number; for example, startPosition 40
		// with pageSize 20 gives page 3.
		this.lastPosition = (this.startPosition / this.pageSize + 1);
	}
	
	/**
	 * 加载自选股列表
	 */
	public final void setupAdapter()
	{
        // A null preference array returns at once, leaving myStocks, stockCodes and totalCount as
        // they were.
        String[] arr = getWinnerApplication().getPreferences().getMyStockArray();
        StringBuilder temp = new StringBuilder();
        if (arr == null)
            return;

		if (myStocks == null)
        {
            myStocks = new ArrayList<FieldId>();
        }
        else if (myStocks.size() > 0)
        {
        	myStocks.clear();
        }
		for (String one : arr)
        {
        	// Empty entries and keys that fail to parse are skipped, so myStocks can be shorter
        	// than the stored array.
        	if ("".equals(one))
                continue;
            
            FieldId identity = StringUtils.parseStockKey(one);

            if (identity == null)
            	continue;
	            
            myStocks.add(identity);
            temp.append(identity.getName() + ","); //$NON-NLS-1$
        }
		// 刷新资讯
		if (adapter != null) {
			// Once the list is rebuilt, the adapter's existing quote data is dropped and
			// functionId is set to -1.
			adapter.setQuoteData((DdxQuery)null, 0);
			adapter.notifyDataSetChanged();
			functionId = -1;
		}
		// Drops the trailing comma: names A and B build "A,B," and become "A,B".
		if (temp.length() != 0)
			stockCodes = temp.substring(0, temp.length() - 1);
		else 
			stockCodes = null;
        resetState();
		totalCount = myStocks.size();
    }
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// The base class handles the item first; ids 6 and 7 then reload the watchlist from
		// preferences and request data again.
		boolean result=super.onContextItemSelected(item);
		
		int i = item.getItemId();
		switch (i)
		{
		case 6:
		case 7:
			setupAdapter();
			requestData();
			break;
		}
		return result;
	}
	
    @Override
    public void onExitSoftBoard() {
    	// Re-reads the stored watchlist, then reloads the current mode.
    	setupAdapter();
    	refreshCurrentTab();
    }
    
	@Override
	protected boolean onMyButtomMenuItemClicked(View view,
			MenuItem2 menuItem)
	{
		// Base-class handling wins. Only the two watchlist sync items are handled here, and any
		// other item returns false.
		if (super.onMyButtomMenuItemClicked(view, menuItem))
			return true;

		switch (menuItem.titleRes)
		{
		case R.string.menu_more_1_text:
			// When shouldPerfectUserInfo is true, page "1-3" opens instead of the sync dialog.
			if (SettingsStore.shouldPerfectUserInfo())
			{
				ActivityNavigator.startPage(this, "1-3");
				return true;
			}
			// When the "mystockdefendtype" value is "1", the sync needs the current account's
			// session token. A missing account or an empty token shows a login prompt; otherwise
			// the confirmation listener receives the token. Any other value confirms without a
			// token.
			if("1".equals(LocalStore.getInstance(getApplicationContext()).getValue("mystockdefendtype")))
			{
				String token = null;
				if(WinnerApplication.getInstance().getCacheManager().getCurrentAccount()!=null)
				{
					token = WinnerApplication.getInstance().getCacheManager().getCurrentAccount().getSessionToken();
				}
				if(TextUtils.isEmpty(token))
				{
					new AlertDialog.Builder(this).setIcon(
						    android.R.drawable.ic_dialog_alert).setMessage(
						    "您未曾登录过交易！请登录交易后上传我的自选。").setCancelable(true).setPositiveButton(
						    "登录交易", new MyStockConfirmListener(this)).setNegativeButton(
						    android.R.string.cancel, new DismissDialogListener(this)).setTitle(
						    "提示").show();
				}
				else
				{
					new AlertDialog.Builder(this).setIcon(
							android.R.drawable.ic_dialog_alert).setMessage(
							"确定上传自选股至服务器？\n服务器自选股将被覆盖。").setCancelable(true).setPositiveButton(
									android.R.string.ok, new DownloadLocalMyStockListener(this, token)).setTitle(
											"信息提示").show();
				}
			}
			else
			{
				new AlertDialog.Builder(this).setIcon(
						android.R.drawable.ic_dialog_alert).setMessage(
						"确定上传自选股至服务器？\n服务器自选股将被覆盖。").setCancelable(true).setPositiveButton(
								android.R.string.ok, new DownloadServerMyStockListener(this)).setTitle(
										"信息提示").show();
			}
			return true;
		case R.string.menu_more_2_text:
			if(SettingsStore.shouldPerfectUserInfo())
			{
				ActivityNavigator.startPage(this, "1-3");
				return true;
			}
			// Same flow as the upload item, using the download messages and listeners.
			if("1".equals(LocalStore.getInstance(getApplicationContext()).getValue("mystockdefendtype")))
			{
				String token = null;
				if(WinnerApplication.getInstance().getCacheManager().getCurrentAccount()!=null)
				{
					token = WinnerApplication.getInstance().getCacheManager().getCurrentAccount().getSessionToken();
				}
				if(TextUtils.isEmpty(token))
				{
					new AlertDialog.Builder(this).setIcon(
						    android.R.drawable.ic_dialog_alert).setMessage(
						    "您未曾登录过交易！请登录交易后下载我的自选。").setCancelable(true).setPositiveButton(
						    "登录交易", new MyStockCancelConfirmListener(this)).setNegativeButton(
						    android.R.string.cancel, new CancelDialogListener(this)).setTitle(
						    "提示").show();
				}
				else
				{
					new AlertDialog.Builder(this).setIcon(
							android.R.drawable.ic_dialog_alert).setMessage(
							"确定下载自选股至本地？\n本地自选股将被覆盖。").setCancelable(true).setPositiveButton(
									android.R.string.ok, new DownloadMyStockListener(this, token)).setTitle(
											"信息提示").show();
				}
			}
			else
			{
				new AlertDialog.Builder(this).setIcon(
						android.R.drawable.ic_dialog_alert).setMessage(
						"确定下载自选股至本地？\n本地自选股将被覆盖。").setCancelable(true).setPositiveButton(
								android.R.string.ok, new DownloadCurrentMyStockListener(this)).setTitle(
										"信息提示").show();
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	@Override
	protected void onResume() {
		// The current mode is reloaded before the base onResume, and totalCount is set afterward
		// from whatever list that reload left in myStocks.
		refreshCurrentTab();
		super.onResume();

		totalCount = myStocks.size();
	}
	
	@Override
	public final String[] getTitles()
	{
		// This order fixes the tab indices used in handleIntent: news is index 1 and recent
		// browsing 2, or recent browsing is 1 when news is off; the edit tab is always last.
		if (this.infoEnabled) {
			return new String[]{"自选行情", "自选资讯", "最近浏览", editTabTitle};
		}
		return new String[] { "自选行情", "最近浏览", editTabTitle };
	}
	
	@Override
	public final ArrayList<Integer> getResIds()
	{
		ArrayList resIds = new ArrayList();
		resIds.add(Integer.valueOf(3));
		return resIds;
	}

	View currentTab;
	Button[] tabButtons;
	public Handler handler = new MyStockHandler(this);
	String editTabTitle = "自选编辑";
	View.OnClickListener tabClickListener = new MyStockTabClickListener(this);
	
	@Override
	public final ViewGroup getContainer()
	{
		return null;
	}
}
