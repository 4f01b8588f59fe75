/*
 * Lists the stocks of the markets named in the exit_market_type config as tabs of a paged quote
 * list. getTitles turns the config into tab names and their codes; entries after the third go to a
 * more-menu. On the first requestData for a market, a BlockStockUpdateRequest fetches its member
 * list. The callback caches that list in marketStockMap and calls back in. Later calls cut one
 * page of cached ids into stockCodes and let the base class fetch their quotes. startPos is parked
 * in savedPosition during that base request and restored in onBeforeLoad.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.view.ViewGroup;

import com.wellebex.fund.BlockStockUpdateRequest;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ExitMarketStockActivity extends AbstractBaseHListActivity
    implements ListItemSpec
{

    /**
     * Up to three markets become tabs. savedPosition stays -1 until requestData stores a page
     * offset.
     */
    public ExitMarketStockActivity()
    {
        currentMarketName = "\u9000\u5e02\u677f\u5757";
        marketStockMap = new HashMap();
        maxMarketCount = 3;
        marketCodeMap = new HashMap();
        subMarketNames = new ArrayList();
        marketNames = new ArrayList();
        otherMarketName = "\u5176\u4ed6";
        savedPosition = -1;
        dataCallback = new ExitMarketDataCallback(this);
    }

    // Give the listener classes of this package access to the inherited tab switch.
    static void showMarket(ExitMarketStockActivity activity, String s)
    {
        activity.requestDataFor(-1, s);
    }

    /**
     * Same call as showMarket. The tab listener uses it after it has set currentMarketName.
     */
    static void selectMarket(ExitMarketStockActivity activity, String s)
    {
        activity.requestDataFor(-1, s);
    }

    @Override
    public final MarketTabClickListener getInputFilter()
    {
        // Created on first use and reused for every later tab click.
        if (tabSelector == null)
            tabSelector = new ExitMarketTabClickListener(this);
        return tabSelector;
    }

    @Override
    protected final void setupRequest()
    {
        functionId = 0;
        titles = (new String[] {
            "\u8bc1\u5238\u540d\u79f0", "\u6700\u65b0", "\u6da8\u8dcc", "\u6da8\u5e45", "\u6628\u6536", "\u6210\u4ea4\u91cf", "\u6210\u4ea4\u989d", "\u6700\u9ad8", "\u6700\u4f4e", "\u632f\u5e45", 
            "\u91cf\u6bd4", "\u6362\u624b", "\u5e02\u76c8", "\u5e02\u51c0\u7387"
        });
        columnIds = (new int[] {
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 
            -1, -1, -1, -1
        });
        extraBytes = (new byte[] {
            1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 
            14, 12, 3, 93, 72
        });
        fieldTypes = (new byte[] {
            0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 
            10, 13, 12, 15, 16
        });
        // The title starts as the constructor's default name. getTitles replaces it with the first
        // config entry.
        title = currentMarketName;
    }

    @Override
    public final void requestData()
    {
        // A market with no cached list sends the member request and returns. The callback caches
        // the list and calls back in, so the second pass takes the paging branch.
        Object obj = (ArrayList)marketStockMap.get(currentMarketName);
        if (obj == null)
        {
            // Looks up the code that getTitles stored for this name. A name without an entry gives
            // null.
            String s = marketCodeMap.get(currentMarketName);
            obj = new BlockStockUpdateRequest();
            ((BlockStockUpdateRequest) (obj)).setBlockName(s);
            requestId = ConnectionManager.sendAsync(((BlockStockUpdateRequest) (obj)), dataCallback);
            return;
        }
        FieldId pageCodes[];
        int pageLength;
        // Page length is min(pageSize, entries left). With 45 stocks, startPos 40 and pageSize
        // 20 it is 5. startPos must not exceed the list size.
        if (((ArrayList) (obj)).size() - startPos > pageSize)
            pageLength = pageSize;
        else
            pageLength = ((ArrayList) (obj)).size() - startPos;
        pageCodes = new FieldId[pageLength];
        stockCodes = new ArrayList();
        System.arraycopy(((ArrayList) (obj)).toArray(new FieldId[0]), startPos, pageCodes, 0, pageLength);
        stockCodes = new ArrayList(Arrays.asList(pageCodes));
        // stockCodes now hold just this page, so the offset is cleared for super.requestData.
        // onBeforeLoad puts the saved value back.
        savedPosition = startPos;
        startPos = 0;
        super.requestData();
    }

    @Override
    protected final void onDataLoaded()
    {
        boolean more;
        // More pages exist while the cached list is longer than startPos plus pageSize. With 45
        // entries and pageSize 20, startPos 20 gives true and startPos 40 gives false.
        if (marketStockMap.get(currentMarketName) != null && ((ArrayList)marketStockMap.get(currentMarketName)).size() > startPos + pageSize)
            more = true;
        else
            more = false;
        hasMore = more;
    }

    @Override
    protected final void onBeforeLoad()
    {
        super.onBeforeLoad();
        // Restores the offset parked by requestData. pageNum gets the same offset value, not a
        // page count.
        pageNum = startPos = savedPosition;
    }

    @Override
    public final String[] getTitles()
    {
        // Entries are comma-separated name-code pairs. Only the first maxMarketCount of them
        // become tabs. Every entry needs a '-' or pair[1] throws.
        String entries[] = getWinnerApplication().getConfigManager().getConfig("exit_market_type").split(",");
        for (int i = 0; i < entries.length && i < maxMarketCount; i++)
        {
            String pair[] = entries[i].split("-");
            String name = pair[0];
            String code = pair[1];
            marketNames.add(name);
            marketCodeMap.put(name, code);
        }

        // The first entry is the market shown at start.
        currentMarketName = entries[0].split("-")[0];
        title = currentMarketName;
        // The literal 3 matches maxMarketCount, so entries from the fourth on go to the more-menu.
        // Each call appends to marketNames and subMarketNames without clearing them first.
        for (int i = 3; i < entries.length; i++)
            subMarketNames.add(entries[i]);

        // A trailing otherMarketName tab opens that menu. Each item's code goes through
        // Integer.decode, so "0x1A" becomes 26, and is kept as the item's tag.
        if (subMarketNames.size() > 0)
        {
            marketNames.add(otherMarketName);
            ArrayList menuItems = new ArrayList();
            for (String entry : subMarketNames)
            {
                String parts[] = entry.split("-");
                menuItems.add(new MenuItem2(R.string.mt_stockSubMarket, parts[0], Integer.decode(parts[1]).intValue()));
            }

            MenuItem2 menuItemArray[] = (MenuItem2[])menuItems.toArray(new MenuItem2[0]);
            showMoreMenu(menuItemArray);
        }
        return marketNames.toArray(new String[0]);
    }

    @Override
    public final ArrayList<Integer> getResIds()
    {
        return null;
    }

    @Override
    public final ViewGroup getContainer()
    {
        return null;
    }

    /**
     * The key into both maps. It is set by getTitles and by tab clicks.
     */
    String currentMarketName;
    /**
     * Member lists cached per market name. The callback fills it, and nothing in this class
     * removes entries.
     */
    HashMap<String, ArrayList<FieldId>> marketStockMap;
    MarketTabClickListener tabSelector;
    private int maxMarketCount;
    private HashMap<String, String> marketCodeMap;
    ArrayList<String> subMarketNames;
    ArrayList<String> marketNames;
    String otherMarketName;
    /**
     * Holds startPos while the base request runs with an offset of 0.
     */
    private short savedPosition;
    DataResponseHandler dataCallback;
}
