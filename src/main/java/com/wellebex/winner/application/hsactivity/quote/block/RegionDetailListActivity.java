/*
 * Pages through the member stocks of one board, named by the intent extra secondary_region_name.
 * setupRequest fixes the stock columns and asks for the first member page. RegionDetailHandler
 * turns the reply into stockCodes and calls requestData, and the base class fetches their quotes.
 * onDataLoaded then sets the page number and hasMore from this class's paging fields.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Handler;

import com.wellebex.fund.BlockStockQueryRequest;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;

import java.util.ArrayList;

public class RegionDetailListActivity extends AbstractBaseHListActivity
{

    public RegionDetailListActivity()
    {
        // offset counts stocks, not pages; fetchSize is the number of stocks per page.
        offset = 0;
        fetchSize = 20;
        items = new ArrayList();
        handler = new RegionDetailHandler(this);
    }

    final void requestRegionDetails()
    {
        showProgressDialog();
        // One record more than a page, so the handler can tell whether a next page exists.
        int j = fetchSize + 1;
        BlockStockQueryRequest blockstockqueryrequest = new BlockStockQueryRequest();
        blockstockqueryrequest.setBlockName(regionName);
        blockstockqueryrequest.setStart(offset);
        blockstockqueryrequest.setCount(j);
        ConnectionManager.sendAsync(blockstockqueryrequest, handler);
    }

    @Override
    protected final void setupRequest()
    {
        titles = (new String[] {
            "\u8bc1\u5238\u540d\u79f0", "\u6700\u65b0", "\u6da8\u5e45", "\u6da8\u8dcc", "\u6628\u6536", "\u6210\u4ea4\u91cf", "\u6210\u4ea4\u989d", "\u6700\u9ad8", "\u6700\u4f4e", "\u632f\u5e45", 
            "\u91cf\u6bd4", "\u6362\u624b", "\u5e02\u76c8", "\u5e02\u51c0\u7387"
        });
        columnIds = (new int[] {
            -1, 10049, 10057, 10050, 10059, 10171, 10067, 10053, 10054, 10070, 
            10060, -1, -1, -1
        });
        // The fields of the columns, as RegionActivity asks them for a board's stocks: 量比 reads 3
        // and 93, 换手 12 and 14.
        extraBytes = (new byte[] {
            1, 49, 2, 50, 14, 12, 51, 47, 48, 7, 
            40, 41, 8, 3, 93, 72
        });
        fieldTypes = (new byte[] {
            0, 1, 2, 4, 3, 5, 6, 7, 22, 23, 
            10, 13, 12, 15, 16
        });
        functionId = 10049;
        // 最新, the column of functionId, carries the sort arrow.
        sortColumn = 1;
        marketCode = 4353;
        title = getIntent().getStringExtra("secondary_region_name");
        regionName = title;
        // Periodic refresh stays on here, unlike on RegionActivity's board list.
        periodicEnabled = true;
        setPullListener(new PagingListener(this));
        // Sends the first member request as the last setup step, after title and regionName are
        // set.
        requestRegionDetails();
    }

    /**
     * Example: offset 40 with fetchSize 20 gives currentPage 3.
     */
    @Override
    protected final void onDataLoaded()
    {
        // The page and whether another follows come from the board's member list (offset,
        // hasNextPage); the quote reply holds this page's stocks only.
        currentPage = offset / fetchSize + 1;
        hasMore = hasNextPage;
    }

    /**
     * Set by the handler from each member reply.
     */
    protected boolean hasNextPage;
    private String regionName;
    int offset;
    int fetchSize;
    ArrayList<SecurityQuote> items;
    public Handler handler;
}
