/*
 * HK market board list built on AbstractSinglePageHListActivity. Tab input goes to a lazily
 * created AhTabClickListener, and a hidden AHView is added to the content. getTitles reads the
 * comma-separated HK_market setting and turns its first four name-id entries into tab titles and
 * sub-market menu items. The first entry becomes the current title and functionId. The bottom menu
 * opens a sub-market picker or loads the chosen sub-market page.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.util.WinnerViews;

import java.util.ArrayList;

public class HKMainBordActivity extends AbstractSinglePageHListActivity
		implements ListItemSpec {

	MarketTabClickListener controller;

	ArrayList<MenuItem2> subMarkets = new ArrayList<MenuItem2>();

	AHView ahView;

	@Override
	public final MarketTabClickListener getInputFilter() {
		// Created on first use, then reused.
		if(controller == null){
			controller = new AhTabClickListener(this);
		}
		return controller;
	}

	@Override
	protected final void initViews() {
		this.fieldNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收",
				"成交量", "成交额", "最高", "最低", };
		this.fieldIds = new int[] { -1, 10049, 10050, 10057, 10059, -1,
				10067, 10053, 10054 };
		this.fieldSortFlags = new byte[] { (byte) 1, (byte) '1', (byte) 2,
				(byte) '2', (byte) '3', (byte) '/', (byte) '0', (byte) 'H' };
		this.columnFlags = new byte[] { (byte) 0, (byte) 1, (byte) 2, (byte) 3,
				(byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 22, (byte) 23 };
		this.sortFieldId = 10057;
		// The title comes from the MarketInfo for the current functionId; if there is none, or its
		// name is null, the title is left unchanged.
		int functionId = this.functionId;
		StockInfoMessage.getInstance();
		MarketInfo info = StockInfoMessage.infoById((short) functionId);
		if (info != null && info.name != null) {
			this.title = info.name.trim();
		}

		// Created only once, with zero height and weight 1 so it takes the remaining space in a
		// LinearLayout parent, and hidden (GONE) from the start.
		if (ahView == null) {
			ahView = new AHView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 0);
			params.weight = 1;
			ahView.setLayoutParams(params);
			this.addContentView(ahView);
			ahView.setVisibility(View.GONE);
		}

		WinnerViews.loadSubMarkets(8192);
		this.resetSortOnSame = true;
		this.defaultFieldId = 10058;
	}

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem2 item) {
		// The base handler always runs first; its result is not used, and this method returns true
		// only for the two items handled below.
		super.onMyButtomMenuItemClicked(v, item);

		switch (item.titleRes) {
		case R.string.mt_ShiChang:
			ArrayList<MenuItem2> contextMenuItems = WinnerViews
					.loadSubMarkets(8192);
			MenuItem2[] stockMarkets = new MenuItem2[contextMenuItems.size()];
			for (int i = 0; i < stockMarkets.length; i++) {
				stockMarkets[i] = contextMenuItems.get(i);
			}

			showMoreMenu(stockMarkets);
			showListMoreMenuDialog();
			break;
		case R.string.mt_stockSubMarket:
			// item.tag must parse as an int and is then narrowed to short, so values above 32767
			// wrap around.
			loadPage((short) Integer.parseInt(item.tag.toString()), item.title);
			break;
		default:
			return false;
		}
		return true;
	}

	@Override
	public final String[] getTitles() {
		String mainMarket = getWinnerApplication()
				.getConfigManager().getString("HK_market");
		// Each entry must look like name-id, for example "A-0x1001", which gives title A and id
		// 4097 via Integer.decode. Fewer than four entries, or an entry without "-", throws
		// ArrayIndexOutOfBoundsException, and entries after the fourth are ignored.
		String[] markets = mainMarket.split(",");
		ArrayList<String> titles = new ArrayList<String>();

		for (int i = 0; i < 4; i++) {
			String str = markets[i];
			String[] split = str.split("-");
			String title = split[0];
			titles.add(title);
			int funcId = Integer.decode(split[1]);
			// Each call appends to subMarkets, so calling getTitles twice duplicates these menu
			// items.
			subMarkets.add(new MenuItem2(R.string.mt_stockSubMarket, title,
					funcId));
		}

		this.title = markets[0].split("-")[0];
		// Short.decode throws NumberFormatException for ids outside the short range, which
		// Integer.decode above accepts.
		this.functionId = Short.decode(markets[0].split("-")[1]);

		return titles.toArray(new String[0]);
	}

	@Override
	public final ArrayList<Integer> getResIds() {
		return null;
	}

	@Override
	public final ViewGroup getContainer() {
		return null;
	}
}
