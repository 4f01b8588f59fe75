/*
 * Shows a sortable quote list with one tab per market category whose code lies in [0x5100,
 * 0x52FF), and keeps each category's markets as HListColumnData. getTitles scans the
 * StockInfoMessage market entries, fills categoryNames and marketsByName, and sets the first
 * category's first market as title and functionId. getResIds then numbers the tabs from
 * marketsByName. The more-menu lists the sub-markets of the same code range sorted by code, and
 * choosing one loads its page.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketEntry;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.activity.HListColumnData;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.SecurityQuote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class GlobalIndexActivity extends AbstractSinglePageHListActivity implements ListItemSpec {

	@Override
	public final MarketTabClickListener getInputFilter() {
		if (adapter == null) {
			// Built lazily and reused, so each call returns one listener bound to this activity.
			adapter = new GlobalIndexClickListener(this);
		}
		return adapter;
	}

	private MarketTabClickListener adapter;

	protected List<SecurityQuote> quoteItems = new ArrayList<SecurityQuote>();

	@Override
	protected final void initViews() {

		fieldNames = new String[] { "现价", "涨跌幅", "涨跌", "昨收", "最高", "最低", "成交额", "买价", "卖价", "开盘", "振幅" };

		fieldSortFlags = new byte[] { 1, 49, 2, 79, 46, 78, 50, 51, 47, 48,
				40, 41, 52, 62 };

		// No column here has a field id, so every entry is -1.
		fieldIds = new int[] { -1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
				-1,//不存在
		};

		columnFlags = new byte[] { 0, 1, 2, 4, 3,
				5, 22, 23, 7, 43, 44, 21, 10 };

		sortFieldId = 10058;
		selectedIndex = 2;
		// getTitles may replace this default with the first category's first market name.
		title = "全球指数";
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem2 item) {
		switch (item.titleRes) {

		case R.string.mt_FShiChangs:
			// The tag is the sub-market code stored as an Integer and is narrowed to short.
			short marketType = (short) ((Integer) item.tag).intValue();
			MarketInfo market = StockInfoMessage.getInstance().infoById(marketType);
			String name = (market != null) ? market.name.trim() : item.getTitle(this).toString();
			loadPage(marketType, name);
			functionBar.commitSelection();
			return true;

		case R.string.mt_ShiChang:
			List<MenuItem2> menuItemList = new LinkedList<MenuItem2>();
			List<MarketEntry> entries = StockInfoMessage.getInstance().getMarketEntries();
			if (entries != null) {
				for (MarketEntry entry : entries) {
					StringBuffer subMarketStr = new StringBuffer();
					// Same code range as getTitles, so the menu covers the categories that are
					// shown as tabs.
					if (entry.marketType.code >= 0x5100 && entry.marketType.code < 0x52FF) {
						MarketInfo[] subMarketArr = StockInfoMessage.getInstance().blocksByMask(entry.marketType.code, 0xff00);
						if (subMarketArr != null) {
							for (MarketInfo subMarketInfo : subMarketArr) {
								if (subMarketInfo != null && subMarketInfo.name != null
										&& subMarketInfo.name.trim().length() > 0) {

									MenuItem2 subMenu = new MenuItem2(R.string.mt_FShiChangs,
											subMarketInfo.name.trim(), subMarketInfo.id);

									subMarketStr.append(
											subMarketInfo.name.trim() + "-0x" + Integer.toHexString(subMarketInfo.id)
													+ ",");

									// keep the menu sorted by market code
									int i = 0;
									// Ordered insertion: the item goes after every existing item
									// with a code less than or equal to its own. Tags [0x5101,
									// 0x5105] with a new 0x5103 give i = 1.
									Iterator<MenuItem2> itor = menuItemList.iterator();
									while (itor.hasNext()) {
										if (((Integer) itor.next().tag).intValue() <= subMarketInfo.id) {
											++i;
										} else {
											break;
										}
									}
									menuItemList.add(i, subMenu);
								}

							}
						}
					}
				}
			}
			MenuItem2[] menuItems = new MenuItem2[menuItemList.size()];
			for (int i = 0; i < menuItems.length; ++i) {
				menuItems[i] = menuItemList.get(i);
			}
			// showMoreMenu fills the menu before showListMoreMenuDialog displays it.
			showMoreMenu(menuItems);
			showListMoreMenuDialog();

			return true;

		default:
			return false;
		}
	}

	private int firstTab = 1;
	protected int currentTab = 1;
	/**
	 * Category names in the order they were first seen. The list is only appended to, so index 0
	 * stays the first category found by the first getTitles call.
	 */
	private ArrayList<String> categoryNames = new ArrayList<String>();
	/**
	 * Maps a category name to its markets. As a TreeMap it sorts its keys, and a repeated name
	 * replaces the earlier value, so its size can be smaller than categoryNames.
	 */
	TreeMap<String, HListColumnData> marketsByName = new TreeMap<String, HListColumnData>();

	ArrayList<String> marketNames;

	@Override
	public final String[] getTitles() {
		// marketNames is rebuilt on each call, unlike categoryNames and marketsByName.
		marketNames = new ArrayList<String>();
		if (StockInfoMessage.getInstance() != null) {
			for (MarketEntry entry : StockInfoMessage.getInstance().getMarketEntries()) {

				if (entry.marketType.code >= 0x5100 && entry.marketType.code < 0x52FF) {
					ArrayList<String> names = new ArrayList<String>();
					ArrayList<Integer> resId = new ArrayList<Integer>();
					int sort = -16;
					// A null result from blocksByMask skips the whole category, so that category
					// gets no tab and no HListColumnData.
					MarketInfo[] markets = StockInfoMessage.getInstance().blocksByMask(entry.marketType.code, sort);
					if (markets != null) {
						marketNames.add(entry.name.trim());
						for (MarketInfo market : markets) {
							// Markets with null or blank names are left out, so a category can end
							// up with an empty HListColumnData.
							if (market != null && market.name != null && market.name.trim().length() > 0) {
								names.add(market.name.trim());
								resId.add(Integer.valueOf(market.id));
							}
						}
						categoryNames.add(entry.name.trim());
						marketsByName.put(entry.name.trim(),
								new HListColumnData(this, names, resId));
					}
				}
			}
		}
		if (marketsByName.size() > 0) {
			// Looks up categoryNames.get(0) rather than the TreeMap's first key, so the default is
			// the first category in entry order, not in alphabetical order.
			title = marketsByName.get(categoryNames.get(0)).titles[0];
			functionId = marketsByName.get(categoryNames.get(0)).ids[0];
		}

		return marketNames.toArray(new String[0]);
	}

	@Override
	public final ArrayList<Integer> getResIds() {
		ArrayList<Integer> resIds = new ArrayList<Integer>();
		// Gives one id per distinct category name, from 0 to size - 1. Names merged by the TreeMap
		// make this count lower than the number of tabs.
		for (int i = 0; i < marketsByName.size(); i++) {
			resIds.add(Integer.valueOf(i));
		}
		return resIds;
	}

	@Override
	public final ViewGroup getContainer() {
		return null;
	}

}
