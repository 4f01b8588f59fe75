/*
 * Shows a sortable, multi-column quote list for one market at a time. The tabs and the overflow
 * menu come from the "sort_market" config entry. getTitles parses that entry into up to three tab
 * titles and an optional "其他" tab, and seeds title and functionId from the first entry.
 * setupAdapter then takes the tab, title and functionId from the launching intent, or falls back
 * to that first entry. Menu clicks and new intents both end in loadPage, and the shared title,
 * functionId and marketName fields carry the chosen market between these steps.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.WinnerViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaimingStockActivity extends AbstractSinglePageHListActivity implements ListItemSpec
{
	private boolean loadOnStart = true;
	protected List<SecurityQuote> stockList3 = new ArrayList<SecurityQuote>();
	MarketTabClickListener presenter;
	String otherLabel = "其他";	
	HashMap<String,String> marketTypes = new HashMap<String,String>();
	ArrayList<String> extraMarkets = new ArrayList<String>();
	/**
	 * Limits how many config entries become tabs; it is also the tab index chosen for a market not
	 * found among them, which is where the "其他" tab sits when it is appended.
	 */
	private int maxTabCount = 3;	
	ArrayList<String> tabTitles = new ArrayList<String>();
	
	private String marketName;
	
	/**
	 * indexOf finds a name only after getTitles has filled tabTitles. A miss, such as a fourth
	 * configured market, selects index maxTabCount (3).
	 */
	private void setupAdapter(){
		Intent intent = getIntent();
		marketName = intent.getStringExtra("market_name");
		if(marketName != null){
			int p = 0;
			if(marketName.equals("上证A股") 
					|| marketName.equals("深证A股")) {
				p = 0;
			}else{
				p = tabTitles.indexOf(marketName);
				if(p == -1) p = maxTabCount;
			}
			functionBar.selectTab(p);
			title = marketName;
			// Falls back to 0x1101 when the intent has no market_type extra.
			functionId = intent.getShortExtra("market_type", (short)0x1101);
		}else{
			// Each comma-separated entry must hold a name, a '-' and a number that Short.decode
			// accepts, or the split or the decode throws.
			String tabDefines = getWinnerApplication().getConfigManager().getConfig("sort_market");
			String[] tabs = tabDefines.split(",");			
			// The config's first entry is used only when no title is set yet; an existing title
			// becomes marketName unchanged.
			if(title == null || title.equals("")){
				title = tabs[0].split("-")[0];
				functionId = Short.decode(tabs[0].split("-")[1]);
			}
			marketName = title;
		}
	}

	@Override
	public final MarketTabClickListener getInputFilter() {
		// Created once and reused on later calls.
		if (presenter == null)
			presenter = new PaimingStockClickListener(this);
		return presenter;
	}

	@Override
	protected final void initViews() {
		fieldNames = new String[] {"证券名称","最新","涨跌","涨幅","昨收","成交量","成交额","最高","最低","振幅","量比","换手","市盈","市净率"};
		// The four arrays are read index by index. fieldIds[3] is 10057, so sortFieldId 10057 and
		// selectedIndex 3 both point at the fourth column.
		fieldIds = new int[] {-1,10049,10050,10057,10059,-1,10067,10053,10054,10070,10060,10122,-1,-1};
		fieldSortFlags = new byte[] {1,49,2,50,51,47,48,7,40,41,14,12,3,93,72};
		columnFlags = new byte[] {0,1,2,3,4,5,6,7,22,23,10,13,12,15,16};
		sortFieldId = 10057;
		selectedIndex = 3;
		// Runs after the columns are set, so the intent's market can override title and
		// functionId.
		setupAdapter();
	}
	@Override
	protected boolean onMyButtomMenuItemClicked(View view, MenuItem2 menuItem) {
		switch(menuItem.titleRes){
		case R.string.mt_ShiChang:
			// Copies the sub-market list into an array for showMoreMenu, then opens the dialog
			// that lists it.
			ArrayList<MenuItem2> mList = WinnerViews.loadSubMarkets(4096);
			MenuItem2[] subMarkets = new MenuItem2[mList.size()];
			for(int i = 0;i<subMarkets.length;i++)
				subMarkets[i] = mList.get(i);
			showMoreMenu(subMarkets);
			showListMoreMenuDialog();
			break;
		case R.string.mt_stockSubMarket:
			// The tag is the Integer decoded from the config in getTitles, and the cast keeps only
			// its low 16 bits. The page name is the trimmed MarketInfo name when one is found,
			// otherwise the menu title.
			short nType = (short) ((Integer) menuItem.tag).intValue();
			MarketInfo mi = StockInfoMessage.getInstance().infoById(nType);
			loadPage(nType, (mi!=null?mi.name.trim():menuItem.getTitle(this)
					.toString()));
			functionBar.commitSelection();
			break;
		default:
			// Items not handled here return false so the caller can deal with them.
			return false;
		}
		return true;
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must run first because setupAdapter reads getIntent. The title and the page
		// load then use the fields setupAdapter just set.
		setIntent(intent);
		setupAdapter();
		setCustomeTitle(buildTitle());
		loadPage(functionId, marketName);
	}

	@Override
	public final String[] getTitles() {
		String tabDefines = getWinnerApplication().getConfigManager().getConfig("sort_market");
		String[] tabs = tabDefines.split(",");
		// Example: "A-0x10,B-0x20,C-0x30,D-0x40" yields tabs A, B, C and "其他", and D appears only
		// in the more menu.
		for(int i=0;i<tabs.length && i<maxTabCount ; ++i){
			String txt[] = tabs[i].split("-");
			String name = txt[0];
			String value = txt[1];		
			tabTitles.add(name);
			marketTypes.put(name, value);			
		}
		// Always resets title and functionId to the first entry, replacing any earlier choice.
		title = tabs[0].split("-")[0];
		functionId = Short.decode(tabs[0].split("-")[1]);		
		
		// Starts at 3, the same value as maxTabCount, so every entry after the tabs goes to the
		// menu.
		for(int i = 3; i < tabs.length ; ++i)
			extraMarkets.add(tabs[i]);		
		if(extraMarkets.size() > 0){
			tabTitles.add(otherLabel);
			ArrayList<MenuItem2> menus = new ArrayList<MenuItem2>();			
			for(String mt:extraMarkets){
				String txt[] = mt.split("-");
				String name = txt[0];
				String code = txt[1];
				menus.add(new MenuItem2(R.string.mt_stockSubMarket, name, Integer.decode(code)));
			}
			showMoreMenu(menus.toArray(new MenuItem2[0]));
		}
		return tabTitles.toArray(new String[0]);
	}

	@Override
	public final ArrayList<Integer> getResIds() {
		ArrayList<Integer> resIds = new ArrayList<Integer>();
		resIds.add(3);
		return resIds;
	}

	@Override
	public final ViewGroup getContainer() {
		return null;
	}

}
