/*
 * Shows the market quote list with config-driven tabs and keeps two column layouts, a stock one
 * and one named ipo*, swapping between them when a market is picked from the menu. initViews sends
 * an asynchronous TimeStamp request, whose reply goes to QuotationMessageHandler, then stores both
 * layouts and starts with the stock one. onMyButtomMenuItemClicked chooses the layout and reloads
 * through loadPageWithFields. getTitles builds the tabs and the menu from the "sort_market"
 * config.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.TimeStamp;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.net.ConnectionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class QuotationActivity extends AbstractSinglePageHListActivity implements ListItemSpec {
	private MarketTabClickListener presenter;
	HashMap<String,String> marketTypes = new HashMap<String,String>();	
	private ArrayList<String> tabTitles = new ArrayList<String>(); 
	private int maxTabCount = 3;
	String otherLabel = "其他";
	ArrayList<String> extraMarkets = new ArrayList<String>();
	/**
	 * Each layout is a set of parallel arrays, and the active set is assigned to fieldNames,
	 * fieldIds, fieldSortFlags and columnFlags.
	 */
	String[] stockColumns;
	String[] ipoColumns;
	int[] stockCodes;
	int[] ipoCodes;
	byte[] stockTypes;
	byte[] ipoTypes;
	byte[] stockSortKeys;
	byte[] ipoSortKeys;
	/**
	 * Receives the reply to the request sent in initViews.
	 */
	private Handler handler = new QuotationMessageHandler(this);
	private String marketName;
	
	@Override
	public final MarketTabClickListener getInputFilter() {
		if (presenter == null)
			presenter = new QuotationClickListener(this);
		return presenter;
	}

	@Override
	protected final void initViews() {

		final TimeStamp fdata = new TimeStamp();
		final ResponseEvent event = new RequestEnvelope();
		event.setPacket(fdata);
		// The request is sent asynchronously, so the layout below is set up without waiting for
		// the reply.
		ConnectionManager.sendAsync(event, handler);
		
		
		stockColumns = new String[]{"名称","现价","涨跌","涨幅","昨收","成交量","成交额","最高","最低","振幅","换手","量比"};
		ipoColumns = new String[]{"名称","最新价","报价时间","挂牌日期","挂牌价格","保证金比例","挂牌截止","挂牌剩余","补款截止","补款剩余"};
		
		fieldNames = stockColumns;
		// stockCodes[3] is 10057, the starting sortFieldId, used together with selectedIndex 3.
		stockCodes = new int[]{-1,10049,10050,10057,10059,-1,10067,10053,10054,10070,10122,10060};
		ipoCodes = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
		fieldIds = stockCodes; 
		stockTypes = new byte[]{1,49,2,50,51,47,48,7,40,41,14,12,3,93,72};
		ipoTypes = new byte[]{1,-1,-2,-3,-4,-5,-6,-7,-8};		
		fieldSortFlags = stockTypes;
		stockSortKeys = new byte[]{0,1,2,3,4,5,6,7,22,23,10,12,13};
		ipoSortKeys = new byte[]{0,1,72,64,65,66,67,68,69,70,71};		
		columnFlags = stockSortKeys;
		selectedIndex = 3;
		sortFieldId = 10057;
		resetSortOnSame = false;
		functionBar.selectTab(0);
	}
	@Override
	protected boolean onMyButtomMenuItemClicked(View view, MenuItem2 item) {

		// Assumes the clicked view is a TextView and the item tag is an Integer, and the view's
		// text becomes the page name. Every item is treated as a market choice, and the method
		// always returns true.
		String markName = ((TextView) view).getText().toString();

		short marketId = (short) ((Integer) item.tag).intValue();
		// Market type 0x3203 gets the ipo layout, simple mode and sortFieldId 10058; any other
		// type restores the stock layout.
		if(marketId == 0x3203){
			fieldNames = ipoColumns;
			fieldIds = ipoCodes;
			fieldSortFlags = ipoTypes;
			columnFlags = ipoSortKeys;
			selectedIndex = 0;
			sortFieldId = 10058;
			setSimpleMode(true);
			
		}else{
			fieldNames = stockColumns;
			fieldIds = stockCodes;
			fieldSortFlags = stockTypes;
			columnFlags = stockSortKeys;
			selectedIndex = 3;
			sortFieldId = 10057;
			setSimpleMode(false);
		}
		
		functionBar.commitSelection();
		// The active arrays are passed explicitly so the page loads with the layout just chosen.
		loadPageWithFields(marketId, markName, fieldNames, fieldIds, columnFlags);
		return true;
	}	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		setCustomeTitle(buildTitle());
		// Reloads with the current functionId, marketName and whichever layout is active. This
		// method itself reads no extras from the new intent.
		loadPageWithFields(functionId, marketName, fieldNames, fieldIds, columnFlags);
	}

	@Override
	public final String[] getTitles() {
		String tabDefines = getWinnerApplication().getConfigManager().getConfig("sort_market");
		String[] tabs = tabDefines.split(",");		
		// Each comma-separated entry must hold a name, a '-' and a decodable number. For example,
		// "A-0x10,B-0x20,C-0x30,D-0x40" yields tabs A, B, C and "其他", with D only in the menu.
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
