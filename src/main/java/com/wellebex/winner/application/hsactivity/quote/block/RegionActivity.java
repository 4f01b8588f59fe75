/*
 * Shows the boards of the markets in the block_market_type config, and a board's member stocks
 * once the board is tapped. mode 0 is the board list and mode 1 a board's stocks. requestData
 * picks loadStockList or loadBlockList by mode; each one empties the list, unregisters the current
 * push request and queries pageSize + 1 rows. onItemClicked switches to stock columns and mode 1.
 * requestDataFor restores the board setup when it leaves mode 1. Tabs and the more-menu set
 * marketCode and currentMarket before calling requestDataFor.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.application.hsactivity.quote.sort.PeriodicQueryRequest;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionActivity extends AbstractBaseHListActivity
    implements ListItemSpec
{

    public RegionActivity()
    {
        // The page starts in mode 0. sortFlag becomes marketCode when a board is opened.
        // maxTabIndex 5 allows six tabs.
        mode = 0;
        sortFlag = 3840;
        maxTabIndex = 5;
        subMarketNames = new ArrayList();
        otherMarketName = "\u5176\u4ed6";
        marketCodeMap = new HashMap();
    }

    // Lets the tab listener of this package clear the inherited market code.
    static int resetMarketCode(RegionActivity activity)
    {
        activity.marketCode = 0;
        return 0;
    }

    private void loadStockList()
    {
        mode = 0;
        // Unregisters the current push request so that only the new query feeds the emptied list.
        // This method registers no replacement, so board pushes resume only in onResume.
        ConnectionManager.removeListener(periodicRequest);
        quoteAdapter.setRowCount(0);
        quoteAdapter.notifyDataSetChanged();
        // Asks for pageSize + 1 rows from startPos. requestId lets the reply be matched to this
        // query.
        requestId = TradeRequests.submitEntrustWithRecord(marketCode, startPos, (short)(pageSize + 1), functionId, sortDirection, extraBytes, currentMarket, dataHandler);
    }

    private void loadBlockList()
    {
        mode = 1;
        ConnectionManager.removeListener(periodicRequest);
        quoteAdapter.setRowCount(0);
        quoteAdapter.notifyDataSetChanged();
        requestId = TradeRequests.submitEntrustRequest(marketCode, startPos, (short)(pageSize + 1), functionId, sortDirection, extraBytes, currentMarket, dataHandler);
        // Unlike mode 0, mode 1 registers its push request right away, with the same query values
        // and code 5009.
        periodicRequest = new PeriodicQueryRequest(marketCode, startPos, (short)(pageSize + 1), functionId, sortDirection, extraBytes, currentMarket, dataHandler, nextRequestSeq(), 5009);
        ConnectionManager.addListener(periodicRequest);
    }

    @Override
    public final MarketTabClickListener getInputFilter()
    {
        if (tabSelector == null)
            tabSelector = new RegionTabClickListener(this);
        return tabSelector;
    }

    @Override
    public final void requestDataFor(int i, String name)
    {
        // Leaving a board's stock list restores the board columns and returns to mode 0 before the
        // new market loads.
        if (mode == 1)
        {
            setupRequest();
            initListView();
            loadStockList();
        }
        title = name;
        // Paging restarts at the first page on every market switch.
        startPos = pageNum = 0;
        setCustomeTitle(buildTitle());
        requestData();
    }

    @Override
    protected final void onItemClicked(ListView listview, View view, int i, long l)
    {
        // Rows that are not DdxQuery are ignored entirely, not even passed to the base class.
        if (quoteAdapter.getItem(i) instanceof DdxQuery)
        {
            DdxQuery ddxquery = (DdxQuery)quoteAdapter.getItem(i);
            // Only rows of pattern 5011 (their return code), the mode-0 push id, open the stock
            // list. Other DdxQuery rows go to the base class.
            if (ddxquery.getReturnCode() == 5011)
            {
                titles = (new String[] {
                    "\u8bc1\u5238\u540d\u79f0", "\u6700\u65b0", "\u6da8\u8dcc", "\u6da8\u5e45", "\u6628\u6536", "\u6210\u4ea4\u91cf", "\u6210\u4ea4\u989d", "\u6700\u9ad8", "\u6700\u4f4e", "\u632f\u5e45", 
                    "\u91cf\u6bd4", "\u6362\u624b", "\u5e02\u76c8", "\u5e02\u51c0\u7387"
                });
                columnIds = (new int[] {
                    -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 
                    10060, -1, -1, -1
                });
                extraBytes = (new byte[] {
                    1, 49, 2, 50, 14, 12, 51, 47, 48, 7, 
                    40, 41, 8, 3, 93, 72
                });
                fieldTypes = (new byte[] {
                    0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 
                    10, 13, 12, 15, 16
                });
                // Stock columns with functionId 10057. marketCode takes sortFlag, and the board's
                // code from field 114, with the row's type, becomes currentMarket.
                functionId = 10057;
                columnCount = 3;
                initListView();
                marketCode = sortFlag;
                // Field 113 of the tapped row supplies the title.
                title = ddxquery.getFieldString((byte)113);
                startPos = 0;
                pageNum = 0;
                // The stock list always uses pages of 20, whatever pageSize was before.
                pageSize = 20;
                setCustomeTitle(buildTitle());
                currentMarket = new FieldId(ddxquery.getFieldString((byte)114), ddxquery.getRow().getType());
                // loadBlockList switches the page to mode 1.
                loadBlockList();
                return;
            }
            super.onItemClicked(listview, view, i, l);
        }
    }

    @Override
    protected final void setupRequest()
    {
        titles = (new String[] {
            "\u677f\u5757\u540d\u79f0", "\u52a0\u6743\u6da8\u8dcc", "\u9886\u6da8\u80a1", "\u9886\u6da8\u6da8\u5e45", "\u9886\u8dcc\u80a1", "\u9886\u8dcc\u8dcc\u5e45"
        });
        columnIds = (new int[] {
            -1, -1, -1, -1, -1, -1
        });
        functionId = -1;
        extraBytes = (new byte[] {
            113, 112, 116, 108, 110, 119, 109, 111, 115, 114
        });
        fieldTypes = (new byte[] {
            36, -1, 35, 42, 38, 48, 39
        });
        columnCount = 3;
        pullEnabled = false;
        // onResume below registers this page's own push request.
        periodicEnabled = false;
    }

    @Override
    public final void requestData()
    {
        // A mode other than 0 or 1 sends no query.
        if (mode == 0)
            loadStockList();
        else
        if (mode == 1)
            loadBlockList();
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextmenu, View view, ContextMenu.ContextMenuInfo contextmenuinfo)
    {
        AdapterView.AdapterContextMenuInfo adaptercontextmenuinfo;
        try
        {
            // Menu info of any other type ends here without calling the base method.
            adaptercontextmenuinfo = (AdapterView.AdapterContextMenuInfo)contextmenuinfo;
        }
        catch (ClassCastException classcastexception) { return; }
        // Board rows, code 5011, get no context menu; other rows get the base menu.
        if ((quoteAdapter.getItem(adaptercontextmenuinfo.position) instanceof DdxQuery) && ((DdxQuery)quoteAdapter.getItem(adaptercontextmenuinfo.position)).getReturnCode() == 5011)
            return;
        else
            super.onCreateContextMenu(contextmenu, view, contextmenuinfo);
    }

    @Override
    protected boolean onMyButtomMenuItemClicked(View view, MenuItem2 menuitem2)
    {
        // Only the more-menu items built in getTitles are handled here; other items return false.
        if (menuitem2.titleRes != R.string.mt_stockSubMarket)
            return false;
        // The tag holds the decoded market code. The short cast wraps any value above 32767.
        short code = (short)((Integer)menuitem2.tag).intValue();
        StockInfoMessage.getInstance();
        // The name from StockInfoMessage is preferred, trimmed; otherwise the menu title is used.
        // currentMarket gets the same code either way.
        MarketInfo marketinfo = StockInfoMessage.infoById(code);
        marketCode = 0;
        String marketName;
        if (marketinfo != null)
        {
            currentMarket = new FieldId("", code);
            marketName = marketinfo.name.trim();
        } else
        {
            currentMarket = new FieldId("", code);
            marketName = menuitem2.getTitle(this).toString();
        }
        // requestDataFor uses only the name. The code reaches the query through currentMarket,
        // while marketCode is 0.
        requestDataFor(code, marketName);
        functionBar.commitSelection();
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        int i;
        // Each resume registers a new push request for the current mode: 5011 in mode 0, 5009 in
        // mode 1, and 0 otherwise.
        if (mode == 0)
            i = 5011;
        else
        if (mode == 1)
            i = 5009;
        else
            i = 0;
        periodicRequest = new PeriodicQueryRequest(marketCode, startPos, (short)(pageSize + 1), functionId, sortDirection, extraBytes, currentMarket, dataHandler, nextRequestSeq(), i);
        ConnectionManager.addListener(periodicRequest);
    }

    @Override
    public final String[] getTitles()
    {
        // Parsed like the exit-market config, but with up to maxTabIndex + 1 = 6 tabs. Each name
        // is cut before the first match of a fixed marker string, and the cut name is both the tab
        // text and the map key.
        String entries[] = getWinnerApplication().getConfigManager().getConfig("block_market_type").split(",");
        ArrayList names = new ArrayList();
        for (int i = 0; i < entries.length && i < maxTabIndex + 1; i++)
        {
            String pair[] = entries[i].split("-");
            String name = pair[0];
            int j = name.indexOf("\u677f\u5757");
            if (j != -1)
                name = name.substring(0, j);
            String code = pair[1];
            names.add(name);
            marketCodeMap.put(name, code);
        }

        // The title keeps the uncut first name, while the tab shows the cut one.
        title = entries[0].split("-")[0];
        // The first entry's code, decoded and narrowed to short, is the starting marketCode and
        // currentMarket.
        marketCode = Integer.decode(entries[0].split("-")[1]).shortValue();
        currentMarket = new FieldId("", marketCode);
        // Entries from the seventh on feed the more-menu.
        for (int i = maxTabIndex + 1; i < entries.length; i++)
            subMarketNames.add(entries[i]);

        if (subMarketNames.size() > 0)
        {
            names.add(otherMarketName);
            ArrayList menuItems = new ArrayList();
            for (String entry : subMarketNames)
            {
                String parts[] = entry.split("-");
                menuItems.add(new MenuItem2(R.string.mt_stockSubMarket, parts[0], Integer.decode(parts[1]).intValue()));
            }

            MenuItem2 menuItemArray[] = (MenuItem2[])menuItems.toArray(new MenuItem2[0]);
            showMoreMenu(menuItemArray);
        }
        return (String[])names.toArray(new String[0]);
    }

    @Override
    public final ArrayList<Integer> getResIds()
    {
        ArrayList<Integer> arraylist = new ArrayList<Integer>();
        // Gives one id per tab, from 0 to at most 5, limited by the entry count; four entries give
        // 0 to 3. The config is read and split again on every loop test.
        for (int i = 0; i < 6 && i < getWinnerApplication().getConfigManager().getConfig("block_market_type").split(",").length; i++)
            arraylist.add(Integer.valueOf(i));

        return arraylist;
    }

    @Override
    public final ViewGroup getContainer()
    {
        return null;
    }

    /**
     * 0 for the board list, 1 for a board's stocks.
     */
    private byte mode;
    /**
     * The market code used when a board is opened.
     */
    private short sortFlag;
    FieldId currentMarket;
    MarketTabClickListener tabSelector;
    private int maxTabIndex;
    ArrayList<String> subMarketNames;
    String otherMarketName;
    /**
     * Maps cut tab names to their config code strings.
     */
    HashMap<String, String> marketCodeMap;
}
