/*
 * Shows a sortable futures quote list. Its tabs are parsed from the futures_market config string,
 * and its more-menu lists sub-markets taken from StockInfoMessage. initViews fixes the column
 * names, field ids and flags. getTitles turns the config into tab names and sets the first entry's
 * title and functionId. Picking a sub-market from the menu loads its page by market code and name.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketEntry;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.SecurityQuote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FuturesPaiming extends AbstractSinglePageHListActivity implements ListItemSpec {

	@Override
	public final MarketTabClickListener getInputFilter() {
		// The listener is created on first use and the same instance is returned afterwards.
		if (adapter5 == null) {
			adapter5 = new FuturesPaimingClickListener(this);
		}
		return adapter5;
	}

	private MarketTabClickListener adapter5;

	protected List<SecurityQuote> quoteItems = new ArrayList<SecurityQuote>();

	@Override
	protected final void initViews() {
		fieldNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "日增", "成交量", "持仓", "今开", "最高", "最低", "前结算" };
		// Matches fieldNames by position, with both arrays holding 11 entries. A -1 marks a column
		// that has no field id.
		fieldIds = new int[] { -1,//不存在
				10170,
				10177,
				10178,
				-1,//不存在
				10051,
				10172,
				10154,
				10156,
				10157,
				10180,
		};
		fieldSortFlags = new byte[] { 1, 49, 2, 77, 98, 84, 50, 46, 47, 48,
				72 };
		columnFlags = new byte[] { 0, 1, 2, 3, 4,
				17, 18, 19, 21, 22, 23, 24 };

		sortFieldId = 10058;
		// getTitles also sets title, so whichever of the two runs later decides the title.
		title = "股指期货";
		selectedIndex = 0;
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem2 item) {
		switch (item.titleRes) {

		case R.string.mt_FShiChangs:
			// The tag holds the sub-market's code as an Integer and is narrowed to short for the
			// lookup and for loadPage.
			short marketType = (short) ((Integer) item.tag).intValue();
			MarketInfo market = StockInfoMessage.getInstance().infoById(marketType);
			String name = (market != null) ? market.name.trim() : item.getTitle(this).toString();
			loadPage(marketType, name);
			functionBar.commitSelection();
			return true;

		case R.string.mt_ShiChang:
			// A LinkedList is used because each item is inserted at a computed position to keep
			// the menu ordered.
			List<MenuItem2> menuItemList = new LinkedList<MenuItem2>();
			List<MarketEntry> entries = StockInfoMessage.getInstance().getMarketEntries();
			if (entries != null) {
				for (MarketEntry entry : entries) {
					StringBuffer subMarketStr = new StringBuffer();
					// Only entries with codes in [0x4000, 0x4F00) add sub-markets, which are
					// fetched with blocksByMask and the mask 0xff00.
					if (entry.marketType.code >= 0x4000 && entry.marketType.code < 0x4F00) {
						MarketInfo[] subMarketArr = StockInfoMessage.getInstance().blocksByMask(entry.marketType.code, 0xff00);
						if (subMarketArr != null) {
							for (MarketInfo subMarketInfo : subMarketArr) {
								// Skips null sub-markets and those whose names are null or blank
								// after trimming.
								if (subMarketInfo != null && subMarketInfo.name != null
										&& subMarketInfo.name.trim().length() > 0) {

									MenuItem2 subMenu = new MenuItem2(R.string.mt_FShiChangs,
											subMarketInfo.name.trim(), subMarketInfo.id);

									subMarketStr.append(
											subMarketInfo.name.trim() + "-0x" + Integer.toHexString(subMarketInfo.id)
													+ ",");

									// keep the menu sorted by market code
									int i = 0;
									// Counts the leading items whose code is less than or equal to
									// the new one and inserts the new item there. Codes therefore
									// stay ascending, and equal codes keep the order they arrived
									// in. For example, with tags 0x4101 and 0x4103, a new 0x4102
									// gets i = 1 and lands between them.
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
			// The menu is filled first and then the dialog is shown.
			showMoreMenu(menuItems);
			showListMoreMenuDialog();

			return true;

		default:
			return false;
		}
	}

	private int initialPage = 1;
	protected int currentPage = 1;
	String[] futuresMarkets;

	@Override
	public final String[] getTitles() {

		// The config value is a list of entries separated by '#'. Only the text of each entry
		// before its first ':' becomes a tab name.
		String str = getWinnerApplication().getConfig().getString("futures_market");
		futuresMarkets = str.split("#");
		ArrayList<String> marketNames = new ArrayList<String>();
		for (int i = 0; i < futuresMarkets.length; i++) {
			marketNames.add(futuresMarkets[i].split(":")[0]);
		}
		title = futuresMarkets[0].split(":")[0];
		// After the ':' of the first entry, the code takes the part before the first ',' and then
		// the part after the first '-', and decodes it with Short.decode. For
		// "A:IF-0x4101,IC-0x4102#B:...", the title is A and functionId is 0x4101. An entry lacking
		// ':' or '-' throws ArrayIndexOutOfBoundsException.
		functionId = Short.decode(futuresMarkets[0].split(":")[1].split(",")[0].split("-")[1]).shortValue();

		return marketNames.toArray(new String[0]);
	}

	@Override
	public final ArrayList<Integer> getResIds() {
		// Always returns four page ids, 0 to 3, whatever the number of config entries.
		ArrayList<Integer> pageIds = new ArrayList<Integer>();
		pageIds.add(Integer.valueOf(0));
		pageIds.add(Integer.valueOf(1));
		pageIds.add(Integer.valueOf(2));
		pageIds.add(Integer.valueOf(3));
		return pageIds;
	}

	@Override
	public final ViewGroup getContainer() {

		return null;

	}
}
