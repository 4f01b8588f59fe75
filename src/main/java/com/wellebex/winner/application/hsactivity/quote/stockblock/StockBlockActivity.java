/*
 * A screen listing a block's members under a ColligateHeadView. mode picks the list request: 0
 * pages through the list for the current stock, while 1 and 2 query the block in blockKey, taken
 * from a chosen row, through BaseHList's two sort methods. refreshMenuIds sets mode 0 and its
 * columns, showBlockList keeps the columns and resets paging, and showBlockStocks installs the
 * stock columns.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;

import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.PageNavigator;

import java.util.ArrayList;

/**
 * 板块成份列表
 */
public class StockBlockActivity extends AbstractStockActivity {
	private RefreshListener refreshCallback = new StockBlockRefreshCallback(this);
	BaseHList listView;
	ColligateHeadView headView;

	String[] headers;
	int[] fieldIds;
	byte[] fieldCodes;
	/**
	 * These go into setColumns in crossed roles: extraCodes becomes columnFlags and fieldCodes
	 * becomes sortKeys.
	 */
	byte[] extraCodes;
	int defaultField;
	/**
	 * Passed to setColumns as the market code, with sortType as the sort column index and
	 * defaultField as the sort field.
	 */
	short sortDirection;
	int sortType;
	private ArrayList<Byte> pendingKeys;
	// 记录板块相关代码
	FieldId blockKey;

	/**
	 * Stays false until the first onAttachedToWindow, so a resume before that sends nothing and
	 * the first load comes from the attach.
	 */
	private boolean attached;

	byte mode;
	public Handler handler = new StockBlockResultHandler(this);

	private AdapterView.OnItemClickListener itemClickListener = new StockBlockItemClickListener(
			this);

	// 以所选行的代码作为板块，按板块列显示
	static void showBlockList(StockBlockActivity activity, DdxQuery query) {
		activity.mode = 1;
		// Field 114 of the selected row gives the block code and the row's type gives the market;
		// setMarketCode then restarts paging at offset 0.
		activity.blockKey = new FieldId(query.getFieldString((byte) 114), query.getRow().getType());
		activity.listView.setMarketCode(activity.blockKey.getType());
		activity.refreshData();
	}

	// 以所选行的代码作为板块，按个股列显示
	static void showBlockStocks(StockBlockActivity activity, DdxQuery query) {
		activity.mode = 2;
		activity.blockKey = new FieldId(query.getFieldString((byte) 114), query.getRow().getType());
		// headers and fieldIds line up by index. Index 3 holds "涨幅" and 10057, equal to
		// defaultField, and sortType 3 puts the arrow there; 3840 is passed as the market code.
		activity.headers = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		activity.fieldIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
				10053, 10054, 10070, 10060, 10122, -1, -1 };
		activity.fieldCodes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41,
				14, 12, 14, 3, 93, 72 };
		activity.extraCodes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10,
				13, 12, 15, 16 };
		activity.defaultField = 10057;
		activity.sortDirection = 3840;
		activity.sortType = 3;
		activity.listView.setColumns(activity.headers, activity.fieldIds,
				activity.extraCodes, activity.fieldCodes, activity.defaultField,
				activity.sortType, activity.sortDirection);
		activity.listView.setAutoRefresh(true);
		activity.refreshData();
	}

	@Override
	protected final void loadPreviousStock(SecurityQuote stock) {
		PageNavigator.openBlock((Context) this, stock);
	}

	@Override
	protected final void loadNextStock(SecurityQuote stock) {
		PageNavigator.openBlock((Context) this, stock);
	}

	@Override
	protected final boolean isSwitchEnabled() {
		return false;
	}

	final void refreshData() {
		// A changed stock gets a new realtime request with pendingKeys; otherwise the head view is
		// redrawn from its cache.
		if (isCurrentStockChanged()) {
			TradeRequests.requestRealtime(this.currentStock.getSecurity(),
					pendingKeys, handler);
		} else {
			headView.refreshFromCache();
			updateTitleViews();
		}

		// Any mode other than 0, 1 or 2 sends no list request.
		switch (mode) {
		case 0:
			listView.requestPage(this.currentStock.getSecurity());
			break;
		case 1:
			listView.sortDescending(this.blockKey);
			break;
		case 2:
			listView.sortAscending(this.blockKey);
			break;
		default:
			break;
		}

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.refreshData();
		attached = true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.quote_stock_block_activity);

		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);

		listView = (BaseHList) findViewById(R.id.base_h_list);
		// Must follow the findViewById above, because it calls listView.setColumns.
		this.refreshMenuIds();
		listView.setOnItemClickListener(itemClickListener);

		listView.setRefreshListener(refreshCallback);

		listView.setPageListener(new StockBlockReloadCallback(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		refreshMenuIds();
		// The columns are rebuilt for mode 0 and the head view is reset; no request is sent here.
		headView.reset();
	}

	/**
	 * 初始化板块列表的列设置
	 */
	private void refreshMenuIds() {
		this.mode = 0;
		this.headers = new String[] { "板块名称", "加权涨跌", "领涨股", "领涨涨幅", "领跌股",
				"领跌跌幅" };

		// All ids are -1 and defaultField is -1, so no column name is stored and no sort header is
		// marked.
		this.fieldIds = new int[] { -1, -1, -1, -1, -1, -1 };
		this.defaultField = -1;

		this.fieldCodes = new byte[] { 0x71, 0x70, 0x74, 0x6c, 0x6e, 0x77,
				0x6d, 0x6f, 0x73, 0x72 };
		this.extraCodes = new byte[] { 0x24, -1, 0x23, 0x2a, 0x26, 0x30, 0x27 };

		this.sortType = 1;
		// The current stock's type is passed to setColumns as the market code.
		this.sortDirection = (short) this.currentStock.getSecurity().getType();

		listView.setColumns(headers, fieldIds, extraCodes, fieldCodes,
				defaultField, sortType, sortDirection);
		// With autoRefresh off, the handler collects no push keys for this list.
		listView.setAutoRefresh(false);
	}

	@Override
	protected void onPause() {
		// Removes the list's periodic listener while paused.
		listView.cancelRequests();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Keys are rebuilt on every resume and stay empty when the head view is missing.
		pendingKeys = new ArrayList<Byte>();
		if (headView != null) {
			ColligateHeadView.addFieldIds(currentStock, pendingKeys);
		}

		if (this.attached) {
			this.refreshData();
		}
	}

}
