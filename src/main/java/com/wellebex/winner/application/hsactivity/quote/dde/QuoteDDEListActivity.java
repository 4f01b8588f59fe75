/*
 * A DDE ranking list screen. getTitles reads the "dde_market_type" config to build up to three
 * market tabs plus a "更多" menu for the remaining entries, and sets title and mode from the first
 * entry. setupRequest defines the columns and the default sort. Bottom menu items either switch
 * the market through requestDataFor or switch the sorted period column through requestMarket.
 * My-stocks mode loads the codes saved in preferences into stockCodes.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QuoteDDEListActivity extends AbstractBaseHListActivity implements ListItemSpec {

	private boolean showMyStocks ;
	public final int maxRowCount = 18;
	/**
	 * dayPeriodLong and dayPeriodShort build the "10日" and "3日" labels in the menu handler. These
	 * must match the titles in setupRequest, or requestMarket finds no column.
	 */
	public final int dayPeriodLong = 10;
	public final int dayPeriodShort = 3;
	public final int dayPeriodMid = 3;
	MarketTabClickListener menuBar;
	
	/**
	 * Filled in getTitles with each tab label mapped to its config code. A repeated label
	 * overwrites the earlier one.
	 */
	HashMap<String, String> marketNames = new HashMap<String, String>();
	ArrayList<String> extraMarkets = new ArrayList<String>();
	String moreLabel = "更多";

	public QuoteDDEListActivity() {
		super();
	}

	@Override
	protected final void setupRequest() {
		// Titles pair with columnIds by index. The 3 and 10 in the titles match
		// dayPeriodShort and dayPeriodLong.
		titles = new String[] { "股票名称", "当日", 3+"日", 10+"日", "主力净流入", "涨幅", "涨跌" };
		// -1 marks columns with no sort function. requestMarket never selects them.
		columnIds = new int[] { -1, 11000, 11001,
				11002, 11003, -1, -1};
		extraBytes = new byte[] { 1, 102, 103, 104, 105, 2, 4, 5, 49, 47, 48, 50, 51 };
		fieldTypes = new byte[] { 0, 1, 29, 30, 31, 32, 4, 3 };
		// The sort field is the one under the "当日" column, which carries the sort arrow.
		functionId = 11000;
		sortColumn = 1;
		// showMyStocks is set only in getTitles, so codes are reloaded here only if getTitles ran
		// earlier.
		if(showMyStocks){
			reloadMyStocks();
		}
		sortDirection = 1;
	}

	@Override
	protected final String buildTitle() {
		// The parent's return value is discarded. The result is built from this.title.
		super.buildTitle();
		return this.title + "-DDE决策";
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

	/**
	 * Every period change restarts at page 1 and sorts on the column whose title ends with the
	 * period, with its arrow: 当日 11000, 3日 11001, 10日 11002, 净流入 11003.
	 */
	private void requestMarket(String period) {
        // Starts at 1, which skips the name column. Before moving, the old sort column gets its
        // plain title back. "3日" matches index 2 and sets functionId 11001. "净流入" matches "主力净流入".
        // If nothing matches, the sort stays the same, but the page still resets and the data is
        // requested again.
        for (int i = 1; i < titles.length; i++) {
            if (columnIds[i] != -1 && titles[i].endsWith(period)) {
                listView.setTitleText(sortColumn, titles[sortColumn]);
                sortColumn = i;
                sortTitle = titles[i];
                functionId = columnIds[i];
            }
        }
        startPos = 0;
        setCustomeTitle(buildTitle());
        requestData();
    }

    @Override
	public final MarketTabClickListener getInputFilter() {
		// Created on first request and reused afterwards.
		if(null == menuBar){
			menuBar = new DdeListClickListener(this);
		}
		return menuBar;
	}
	
	public final void reloadMyStocks(){
        String[] myStocks = getWinnerApplication().getPreferences().getMyStockArray();
        // With no saved list, stockCodes and mode are left as they were.
        if(myStocks == null) return;
        if(stockCodes == null){
            stockCodes = new ArrayList<FieldId>();
        }else{
            if( stockCodes.size()> 0){
                stockCodes.clear();
            }
        }
        for(String stock : myStocks){
            // Empty entries in the saved list are skipped.
            if("".equals(stock))continue;
            FieldId key = StringUtils.parseStockKey(stock);
            stockCodes.add(key);
        }
        // With codes present mode is always -1. Without codes it becomes -1 only when an
        // adapter exists to clear.
        if(stockCodes != null && stockCodes.size()>0){
            mode = -1;
        }else{
            if(quoteAdapter != null){
                quoteAdapter.setRowCount(0);
                quoteAdapter.notifyDataSetChanged();
                mode = -1;
            }
        }
    }

	@Override
	protected boolean onMyButtomMenuItemClicked(View v, MenuItem2 menu) {
		String extraTitle = "";
        switch(menu.titleRes){

        // A null saved list is treated as empty. Keys that fail to parse are dropped before
        // switching to mode -1.
        case R.string.mt_dde_zixuan:
            String[] myStocks = getWinnerApplication().getPreferences().getMyStockArray();
            if(myStocks == null) myStocks = new String[0];
            ArrayList<FieldId> keys = new ArrayList<FieldId>();
            for(String stock : myStocks){
            	FieldId key = StringUtils.parseStockKey(stock);
                if(key != null){
                    keys.add(key);
                }
            }
            stockCodes = keys;
            requestDataFor(-1,  "自选股");
            return true;
        case  R.string.mt_stockSubMarket:
            // tag holds the Integer decoded from the config in getTitles. An unknown market id
            // changes nothing, but the click still counts as handled.
            short mtType = ((Integer)menu.tag).shortValue();
            StockInfoMessage.getInstance();
            MarketInfo marketInfo = StockInfoMessage.infoById(mtType);
            if(marketInfo != null){
                this.requestDataFor(mtType, marketInfo.name
                        .trim());
                functionBar.commitSelection();
            }
        	return true;
        case R.string.mt_dde_sz_a:
        	// Fixed market codes for the built-in market items.
        	requestDataFor(4609, "深证A股");
            return true;
        case R.string.mt_dde_sh_a:
            requestDataFor(4353, "上证A股");
            return true;
        case R.string.mt_dde_zhongXiaoBan:
           requestDataFor(4102, "中小板");
            return true;
        case R.string.mt_dde_chuangYeBan:
            requestDataFor(4109, "创业板");
            return true;
        case R.string.mt_dde_a:
        	requestDataFor(4097, "沪深A股");
            return true;
        case R.string.mt_dde_net_flow:
        	// Period items only pick a label and break out to requestMarket. All other cases
        	// return directly, and unknown items go to the parent class.
        	extraTitle = "净流入";
        	break;
        case R.string.mt_dde_DDX10:
        	extraTitle = dayPeriodLong+"日";
        	break;
        case R.string.mt_dde_DDX3:
        	extraTitle = dayPeriodShort+"日";
        	break;
        case R.string.mt_dde_DDX1:
        	extraTitle = "当日";
        	break;
        default:
            return super.onMyButtomMenuItemClicked(v, menu);
        }
        requestMarket(extraTitle);
        return true;
	}

	@Override
	public final String[] getTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		// The config is a comma-separated list of "label-code" entries, for example
		// "沪深A股-4097,深证A股-4609". Each entry must contain '-', or reading marketList[1] throws.
		String[] market = getWinnerApplication().getConfigManager().getConfig("dde_market_type").split(",");
		if(market.length >0){
			String temp = market[0];
			String[] marketList = temp.split("-");
			String label = marketList[0];
			// A first label of "自选股" turns on my-stocks mode. Any other label sets mode from its
			// code.
			if(label.equals("自选股")){
				showMyStocks = true;
			}else{
				this.mode = Short.decode(marketList[1]);
			}
		}

		// Only the first three entries become tabs.
		for(int i = 0; i < market.length && i < 3; i++){
			String temp = market[i];
			String[] marketList = temp.split("-");
			String label = marketList[0];
			String key = marketList[1];
			titles.add(label);
			marketNames.put(label, key);
		}
		this.title = market[0].split("-")[0];
		// mode always ends as the first entry's code, including in my-stocks mode.
		this.mode = Short.decode(market[0].split("-")[1]);
		
		// Entries from the fourth on are appended to extraMarkets and shown under "更多".
		for(int i=3; i<market.length; i++){
			extraMarkets.add(market[i]);
		}
		if(extraMarkets.size() > 0){
			titles.add(moreLabel);
			ArrayList<MenuItem2> fragmentMenuItems = new ArrayList<MenuItem2>();
			for (String subMarket : extraMarkets) {
				String[] t = subMarket.split("-");
				String l = t[0];
				String k = t[1];
				// The code is decoded to an Integer and stored as the tag, which the menu handler
				// narrows to a short.
				fragmentMenuItems.add(new MenuItem2(R.string.mt_stockSubMarket, l, Integer.decode(k)));
			}
			MenuItem2[] mt = new MenuItem2[fragmentMenuItems.size()];
			showMoreMenu(fragmentMenuItems.toArray(mt));
		}
		
		return titles.toArray(new String[] {});
	}

}
