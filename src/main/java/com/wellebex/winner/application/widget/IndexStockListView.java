/*
 * Paged list of quotes for the user's saved stock codes. initList chooses the handler, page size
 * and code list, builds the first page and sends one quote request. loadPage turns the codes in
 * the window from offset up to offset + pageSize into SecurityQuote items and a matching FieldId
 * list, then hands both to the adapter. It passes either -1 or the int returned by the quote
 * request. onReachBottom and onReachTop move the window by one page and reload it.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.MyStockComponent;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexStockListView extends MovePageListView implements MovePageListener {
    /**
     * 个股列表的适配器.
     */
    private StockListAdapter adapter;
    /**
     * 消息的处理回调函数.
     */
    private Handler handler;
    /**
     * The full list of saved codes. Entries that parseStockKey can't parse are skipped, so a page
     * can hold fewer than pageSize rows, while totalCount still counts them.
     */
    private String[] codes;
    /**
     * 以股票代码为键的映射表.
     */
    private HashMap<String, String> nameMap;
    /**
     * 查寻的起始位置.
     */
    private int offset;
    /**
     * 单页的条数.
     */
    private int pageSize;
    /**
     * 股票代码的总数.
     */
    private int totalCount;
    /**
     * 股票信息的队列.
     */
    private List<SecurityQuote> stockItems;
    private ArrayList<FieldId> stockCodes;

    public IndexStockListView(Context context) {
        super(context);
        setMovePageListener(this);
    }

    public IndexStockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovePageListener(this);
    }

    public IndexStockListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMovePageListener(this);
    }

    /**
     * 加载当前页的股票数据.
     *
     * @param fromCache 为 true 时不发送行情请求
     */
    private void loadPage(boolean fromCache) {
        if (codes == null || codes.length <= 0) return;
        stockItems.clear();
        // The window stops at the list end or after pageSize codes; for example 23 codes, pageSize
        // 10 and offset 20 give codes 20 to 22.
        for (int i = this.offset; i < codes.length && i - this.offset < this.pageSize; i++) {
            String code = codes[i];
            FieldId fieldId = StringUtils.parseStockKey(code);
            if (fieldId == null) continue;
            SecurityQuote securtiyQuote = new SecurityQuote();
            if (nameMap != null) securtiyQuote.setCode(this.nameMap.get(code));
            securtiyQuote.setSecurity(fieldId);
            this.stockItems.add(securtiyQuote);
        }
        // stockCodes is rebuilt so it matches stockItems in order.
        rebuildCodeList();
        if (adapter == null) return;
        // -1 is passed when reading from cache or when nothing on the page parsed; otherwise a
        // quote request is sent and its return value passed.
        if (fromCache || stockCodes
                .size() == 0) adapter.onResult(stockItems, stockCodes, -1);
        else adapter.onResult(stockItems, stockCodes, TradeRequests.sendRawListBytes(stockCodes, MyStockComponent.keyBytes, handler));
    }

    private int rebuildCodeList() {
        // Refills stockCodes with one FieldId per item, in item order, and returns 0.
        if (this.stockCodes == null) {
            this.stockCodes = new ArrayList<>();
        } else this.stockCodes.clear();
        for (SecurityQuote securtiyQuote : this.stockItems) {
            this.stockCodes.add(securtiyQuote.getSecurity());
        }
        if (this.stockCodes == null) return -1;
        return 0;
    }

    /**
     * 初始化.
     *
     * @param asyncRspHandler 消息的处理回调函数.
     */
    public final int initList(Handler asyncRspHandler) {
        // Only the first handler given is kept; later calls ignore their argument.
        if (handler == null) handler = asyncRspHandler;
        WinnerApplication instance = WinnerApplication.getInstance();
        String str =  "list_size";
        this.pageSize = instance.getConfigManager().getInt(str);
        offset = 0;
        this.nameMap = null;
        // While the preference flag is "true", the codes come from the "my_stocks" setting. The
        // flag is then set to "false" and the same string saved as a preference, so later calls
        // take the else branch.
        if (instance.getPreferences().getValue("use_macs_mystocks")
                .equals("true")) {
            str =  "my_stocks";
            String de =  instance.getConfigManager().getValue(str);
            if (de != null) this.codes = de.split(",");
            instance.getPreferences().putValue("use_macs_mystocks", "false");
            instance.getPreferences().putValue(str, de);
        } else {this.codes = instance.getPreferences().getMyStockArray();}
        this.totalCount = this.codes.length;
        // On later calls the old items' names and codes are saved in nameMap before the list is
        // cleared, so the first page keeps them.
        if (stockItems == null) {
            this.stockItems = new ArrayList<SecurityQuote>();
        } else if (this.stockItems.size() > 0) {
            this.nameMap = new HashMap<>();
            for (SecurityQuote securtiyQuote : this.stockItems) {this.nameMap.put(securtiyQuote.getSecurityName(), securtiyQuote.getCode());}
            stockItems.clear();
        }
        // The first page is built without a request; the single quote request is sent below, and
        // its result is returned.
        this.loadPage(true);
        if (stockItems == null) return -1;
        if (rebuildCodeList() == -1) return -1;
        return TradeRequests.sendRawListBytes(stockCodes, MyStockComponent.keyBytes, handler);
    }

    @Override
    public final void onVisibleRangeChanged(int on, int count) {
    }

    /**
     * 设置个股adapter.
     */
    public final void setStockAdapter(StockListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 到页尾加载事件.
     */
    @Override
    public final void onReachBottom() {
        // With 23 codes and pageSize 10, offset goes 0, 10, 20 and then stops, because 30 is not
        // below 23.
        if (offset + pageSize < totalCount) {
            offset += pageSize;
            loadPage(false);
            // Scrolls back to the first row of the newly loaded page.
            setSelection(0);
        }
    }

    /**
     * 当前页的股票代码列表.
     */
    public final ArrayList<FieldId> getStockCodes() {return stockCodes;}

    @Override
    public final void onReachTop() {
        // On the first page the offset goes to -10 and is reset to 0, and nothing is reloaded.
        // From offset 10 it goes to 0 and the first page is reloaded.
        offset -= pageSize;
        if (offset < 0) {
            offset = 0;
            return;
        }
        loadPage(false);
        setSelection(0);
    }
}
