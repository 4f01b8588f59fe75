/*
 * Shows a sortable quote list for one market at a time, using the same config-driven tabs and more
 * menu as the stock ranking screen, with several column layouts to choose from. initViews uses the
 * layout from setupAdapter when StringUtils.isMarket6000 accepts functionId, and a stock layout
 * otherwise. applyListingColumns can swap in a third layout from another class. Every path ends in
 * resolveMarket, which takes title, functionId and marketName from the intent or from the first
 * config entry. List taps pass through to the base class unless the market type is 0x6A01.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.WinnerViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaimingStraitActivity extends AbstractSinglePageHListActivity implements ListItemSpec
{
	private boolean loadOnStart = true;
	protected List<SecurityQuote> stockList4 = new ArrayList<SecurityQuote>();
	MarketTabClickListener presenter;
	String otherLabel = "其他";	
	HashMap<String,String> marketTypes = new HashMap<String,String>();
	ArrayList<String> extraMarkets = new ArrayList<String>();
	private int maxTabCount = 3;	
	ArrayList<String> tabTitles = new ArrayList<String>();
	private String marketName;
	
	// Switches the list to the listing columns and re-resolves the market.
	static void applyListingColumns(PaimingStraitActivity activity){
		// Static and package-visible, so another class can switch the layout. The arrays are read
		// index by index, and the resolveMarket call at the end re-applies the intent or config
		// market on top.
		activity.fieldNames = new String[] {"名称","最高价","挂牌价格","挂牌数量","最高数量","挂牌截止","挂牌剩余","最小成交比例","成交方式","申报总量"};
		activity.fieldIds = new int[] {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
		activity.fieldSortFlags = new byte[] {1,-11,48,-2,-12,-13,-7,-6,-15,-16,-14,-7};
		activity.columnFlags = new byte[] {0,1,78,66,73,74,68,69,76,75,77};
		activity.sortFieldId = 10058;
		activity.selectedIndex = 1;
		activity.resolveMarket();
	}
	
	/**
	 * Fills the layout used when isMarket6000 accepts functionId, then resolves the market.
	 */
	final void setupAdapter(){
		fieldNames = new String[] {"名称","现价","涨跌","涨幅","昨收","成交量","成交额","最高","最低","振幅","换手","量比"};
		fieldIds = new int[] {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, -1,-1 };
		fieldSortFlags = new byte[] {1,49,2,50,51,47,48,7,46,98, 84, 40,41,14,12,3,93,72,52,53,62,63,77,78};
		columnFlags = new byte[] {0,1,2,3,4,5,6,7,22,23,10,12,10};
		sortFieldId = 10058;
		selectedIndex = 3;
		resolveMarket();
	}
	
	final void resolveMarket(){		
		Intent intent = getIntent();
		marketName = intent.getStringExtra("market_name");
		if(marketName != null){
			int p = 0;
			if(marketName.equals("上证A股") 
					|| marketName.equals("深证A股")) {
				p = 0;
			}else{
				// indexOf finds a name only after getTitles has filled tabTitles. A miss, such as
				// a fourth configured market, selects index maxTabCount (3), the "其他" tab
				// position.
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
			// The config's first entry is used only when no title is set yet; otherwise the
			// existing title becomes marketName.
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
			presenter = new PaimingStraitClickListener(this);
		return presenter;
	}

	@Override
	protected final void onListItemClick(ListView l, View convertView, int listItemPosition, long id) {
		// For market type 0x6A01 the tap is consumed here, so the base class handler does not run.
		if(this.functionId == 0X6A01)
			return;
		super.onListItemClick(l, convertView, listItemPosition, id);
	}

	@Override
	protected final void initViews() {
		// Decided by functionId as it stands at this point, which getTitles sets from the first
		// config entry if it has already run.
		if(StringUtils.isMarket6000(functionId)){
			setupAdapter();
		}else{
			fieldNames = new String[] {"名称","最新","涨跌","涨幅","昨收","成交量","成交额","最高","最低","振幅","量比","换手"};
			// fieldIds[3] is 10057, which matches sortFieldId and selectedIndex 3.
			fieldIds = new int[] {-1,10049,10050,10057,10059,-1,10067,10053,10054,10070,10060,10122}; 
			fieldSortFlags = new byte[] {1,49,2,50,51,47,48,7,40,41,14,12,3,93,72};
			columnFlags = new byte[] {0,1,2,3,4,5,6,7,22,23,10,13,12};
			sortFieldId = 10057;
			selectedIndex = 3;
			// Called last so the intent's market overrides the defaults.
			resolveMarket();
		}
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
		// setIntent must run before resolveMarket, which reads getIntent. The title and the page
		// load then use what resolveMarket set.
		setIntent(intent);
		resolveMarket();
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
