/*
 * Shows a sortable quote list for markets whose codes lie in [0x8000, 0x8FFF). Up to three of
 * these markets get their own tab, and the rest sit behind one extra tab and a menu. getTitles
 * builds the tabs from the StockInfoMessage market entries and makes the first market the title
 * and functionId. initViews sets the column tables and then calls loadMarketFromIntent, which
 * picks the tab and market named by the launching Intent. Menu clicks and new Intents both end in
 * loadPage with a market code and a name. marketTabs is shared, so the tab lookup in
 * loadMarketFromIntent finds names only after getTitles has filled it.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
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
import com.wellebex.winner.util.WinnerViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForeignExchangeSortActivity extends AbstractSinglePageHListActivity implements ListItemSpec {
    /**
     * Name of the requested market. It comes from the Intent extra, or is copied from title when
     * no extra is given, and onNewIntent passes it to loadPage.
     */
    private String marketName;
    private boolean firstLoad = true;
    protected List<SecurityQuote> quoteItems = new ArrayList<SecurityQuote>();
    /**
     * Label of the extra tab that is appended after the first maxVisibleMarkets tabs when there
     * are more markets.
     */
    String otherLabel = "其他";
    /**
     * Maps each visible tab title to its market code. Only the first maxVisibleMarkets markets are
     * put here.
     */
    HashMap<String, Integer> marketTypeMap = new HashMap<String, Integer>();
    /**
     * Names of the markets beyond the visible tabs, in market-entry order.
     */
    ArrayList<String> subMarketNames = new ArrayList<String>();
    /**
     * Number of markets shown as their own tabs. A market name not found among the tabs selects
     * the tab at this index, which is the extra tab.
     */
    private int maxVisibleMarkets = 3;
    ArrayList<String> marketTabs = new ArrayList<String>();
    HListColumnData columnData;

    @Override
    public final MarketTabClickListener getInputFilter() {
        // The listener is created once and then reused, so every call returns the same listener
        // bound to this activity.
        if (adapter == null) {
            adapter = new ForeignExchangeSortClickListener(this);
        }
        return adapter;
    }

    MarketTabClickListener adapter;

    @Override
    protected final void initViews() {
        fieldNames = new String[]{"现价", "涨跌幅", "涨跌", "买价", "卖价", "昨收", "今开", "最高", "最低", "振幅"};

        fieldSortFlags = new byte[]{
                1,
                49,
                2,
                79,
                46,
                78,
                50,
                51,
                47,
                48,
                40,
                41,
                52,
                62};

        fieldIds = new int[]{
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

        columnFlags = new byte[]{
                0,
                1,
                2,
                4,
                3,
                43,
                44,
                5,
                21,
                22,
                23,
                10};

        sortFieldId = 10058;
        selectedIndex = 2;
        // Runs after the column tables are set. The title and functionId it resolves replace any
        // values set before it.
        loadMarketFromIntent();
    }

    private void loadMarketFromIntent() {
        Intent i = getIntent();
        marketName = i.getStringExtra("market_name");
        // Either of the two named markets selects the first tab. Any other name selects its own
        // tab, or the tab at maxVisibleMarkets when indexOf returns -1. For example, with tabs [A,
        // B, C, other], the name C selects tab 2 and the name E selects tab 3.
        if (marketName != null) {
            if (marketName.equals("上证A股") || marketName.equals("深证A股")) {
                functionBar.selectTab(0);
            } else {
                int index = marketTabs.indexOf(marketName);
                if (index == -1) {
                    functionBar.selectTab(maxVisibleMarkets);
                } else {
                    functionBar.selectTab(index);
                }
            }
            title = marketName;
            // The market code comes from the market_type extra and defaults to 0x1101 when that
            // extra is absent.
            functionId = i.getShortExtra("market_type", (short) 0x1101);
        }else{
            // no market passed in: fall back to the first foreign exchange market
            for (MarketEntry entry : StockInfoMessage.getInstance().getMarketEntries()) {
                // Uses the same code range as getTitles, so the fallback is the first market
                // getTitles would list. If no entry matches, title and functionId keep their
                // earlier values.
                if (entry.marketType.code >= 0x8000 && entry.marketType.code < 0x8FFF) {
                    title = entry.name.trim();
                    functionId = entry.marketType.code;
                    break;
                }
            }
            // Keeps marketName in step with title, so onNewIntent has a name to pass to loadPage.
            marketName = title;
        }
    }

    @Override
    protected boolean onMyButtomMenuItemClicked(View v, MenuItem2 item) {
        switch (item.titleRes) {
            case R.string.mt_stockSubMarket:
                // The menu item's tag holds the market code as an Integer, which is narrowed to
                // short for the lookup and for loadPage.
                short marketType = (short) ((Integer) item.tag).intValue();
                MarketInfo market = StockInfoMessage.getInstance().infoById(marketType);
                // Uses the trimmed name from the market info, and falls back to the menu item's
                // own title when the code is unknown.
                String name = (market != null) ? market.name.trim() : item.getTitle(this).toString();
                loadPage(marketType, name);
                functionBar.commitSelection();
                return true;

            case R.string.mt_ShiChang:
                // Copies the sub-markets from WinnerViews.loadSubMarkets into an array.
                // showMoreMenu must fill the menu before showListMoreMenuDialog shows it.
                ArrayList<MenuItem2> subMarkets = WinnerViews.loadSubMarkets(4096);
                MenuItem2[] newSubs = new MenuItem2[subMarkets.size()];
                for (int i = 0; i < newSubs.length; ++i) {
                    newSubs[i] = subMarkets.get(i);
                }
                showMoreMenu(newSubs);
                showListMoreMenuDialog();
                return true;

            default:
                // Any other item is reported as not handled.
                return false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because loadMarketFromIntent reads getIntent(). Without it,
        // the previous Intent's market would be loaded again.
        setIntent(intent);
        loadMarketFromIntent();
        // The title is rebuilt once the market is resolved, and then the page is loaded for the
        // new functionId and marketName.
        setCustomeTitle(buildTitle());
        loadPage(functionId, marketName);
    }

    @Override
    public final String[] getTitles() {
        List<String> marketNames = new ArrayList<String>();
        List<Integer> marketValues = new ArrayList<Integer>();
        // Collects the name and code of each market entry whose code lies in [0x8000, 0x8FFF), in
        // entry order.
        for (MarketEntry entry : StockInfoMessage.getInstance().getMarketEntries()) {
            if (entry.marketType.code >= 0x8000 && entry.marketType.code < 0x8FFF) {
                marketNames.add(entry.name.trim());
                marketValues.add(Integer.valueOf(entry.marketType.code));
            }
        }
        columnData = new HListColumnData(this, marketNames, marketValues);
        // With no matching markets there are no tabs, so null is returned and title and functionId
        // are left unchanged.
        if (columnData.count <= 0) {
            return null;
        }

        // The first matching market becomes the default title and functionId.
        title = columnData.titles[0];
        functionId = columnData.ids[0];
        int i;
        // At most maxVisibleMarkets markets get their own tab. For example, with five markets A to
        // E the tabs become A, B, C and otherLabel, and D and E go to the more-menu.
        for (i = 0; i < columnData.count && i < maxVisibleMarkets; ++i) {
            marketTabs.add(columnData.titles[i]);
            marketTypeMap.put(columnData.titles[i], columnData.ids[i]);
        }

        if (columnData.count > maxVisibleMarkets) {
            marketTabs.add(otherLabel);
            ArrayList<MenuItem2> menuItemList = new ArrayList<MenuItem2>();
            // Markets from index 3 onward go to the more-menu. showMoreMenu receives the growing
            // list after each addition, so its last call holds all of them.
            for (i = 3; i < columnData.count; ++i) {
                //更多
                subMarketNames.add(columnData.titles[i]);
                menuItemList.add(new MenuItem2(R.string.mt_stockSubMarket,
                        columnData.titles[i],
                        columnData.ids[i].intValue()));
                MenuItem2[] menuItems = menuItemList.toArray(new MenuItem2[0]);
                showMoreMenu(menuItems);
            }
        }
        return marketTabs.toArray(new String[0]);
    }

    @Override
    public final ArrayList<Integer> getResIds() {
        ArrayList<Integer> resIds = new ArrayList<Integer>();
        resIds.add(Integer.valueOf(3));
        return resIds;
    }

    @Override
    public final ViewGroup getContainer() {
        return null;
    }

}
