/*
 * A list view that shows stock information one page at a time. loadPage sends an asynchronous
 * request for the page at the current offset, MyStockInfoHandler fills the shared arrays and
 * paging fields from the reply, and AdapterSetupRunnable attaches the adapter. Scrolling past the
 * bottom or top moves the offset by one page and reloads, but only after enablePaging has been
 * called. Row clicks go to MyStockItemClickListener, which opens the shared arrays in a popup.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellebex.market.ProductInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.MovePageListener;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 自选股资讯分页列表
 */
public class MyStockInformationView extends MovePageListView implements MovePageListener {
    
    short pageSize = 20; // 每页显示的记录数
    private short offset; // 偏移量
    /**
     * names, codes, dates, prices and extras are parallel arrays with one entry per row of the
     * current page, written by MyStockInfoHandler.
     */
    String[] names;
    String[] codes;
    String[] dates;
    String[] prices;
    String[] extras;
    GenericListAdapter<MyStockInfoItemView> listAdapter;
    /**
     * True when the last reply returned one record beyond pageSize.
     */
    boolean hasMore;
    /**
     * Number of rows on the current page, at most pageSize.
     */
    int pageCount;
    /**
     * Data index of the clicked row, reset to 0 on each new page.
     */
    int selectedIndex;
    /**
     * Popup created on the first row click and reused after that.
     */
    InfoContentPopup detailAdapter;
    private String stockType;
    /**
     * One handler instance serves every page request from this view.
     */
    private DataResponseHandler callback = new MyStockInfoHandler(this);
    AdapterView.OnItemClickListener itemClickListener = new MyStockItemClickListener(this);

    /**
     * This constructor registers neither listener itself; attachViewToParent registers the item
     * click and paging listeners once a child is attached.
     */
    public MyStockInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStockInformationView(Context context) {
        super(context);
        setOnItemClickListener(itemClickListener);
        setSelector(R.drawable.list_selector_background);
    }

    @Override
    public final void onVisibleRangeChanged(int start, int stop) {
    }

    public final void loadPage(String stockType, short pageSize) {

        // A zero page size or a null or empty stock type clears the adapter and sends no request.
        if ((pageSize != 0) && (stockType != null) && (stockType.length() != 0)) {
            this.pageSize = pageSize;

            this.stockType = stockType;
            // An empty adapter replaces the old page while the request is outstanding.
            setAdapter(new GenericListAdapter<MyStockInfoItemView>(getContext(), MyStockInfoItemView.class));
            ((AbstractActivity) getContext()).showProgressDialog();

            String sCode = this.stockType;
            short sPosition = this.offset;
            short sRequestNum = (short) (this.pageSize + 1); // 额外多查一条，判断是否还有更多

            ProductInfo data = new ProductInfo();
            data.setCodeStr(sCode);
            data.setRequestNum(sRequestNum);
            // The offset is sent as a decimal string, so offset 40 becomes "40".
            data.setPositionStr(String.valueOf(sPosition));

            ConnectionManager.sendAsync(data, callback);

        } else {
            setAdapter(null);
        }
    }

    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
        setOnItemClickListener(itemClickListener);
        setMovePageListener(this);
    }

    @Override
    public final void onReachBottom() {
        // Paging starts disabled, so reaching an edge does nothing until enablePaging is called.
        if (!this.paging) {
            return;
        }
        if (!hasMore) {
            StringUtils.showToast("已经是最后一页了");
            return;
        }

        // With pageSize 20, the offset goes from 0 to 20, and the next request asks for 21 records
        // from position 20.
        offset += pageSize;
        loadPage(stockType, pageSize);
    }

    /**
     * Set by enablePaging; nothing here turns it off.
     */
    private boolean paging;

    public final void enablePaging() {
        paging = true;
    }

    @Override
    public final void onReachTop() {
        if (!this.paging) {
            return;
        }
        // At offset 0 there is no earlier page, so only a toast is shown.
        if (offset == 0) {
            StringUtils.showToast("已经是第一页了");
            return;
        }
        // Moving back subtracts one page, for example from 40 to 20.
        offset -= pageSize;
        loadPage(stockType, pageSize);
    }
}
