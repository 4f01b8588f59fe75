/*
 * Handler behind MySoftKeyBoard's stock lookup. A what -2 message carries the typed text: it sends
 * a query through TradeRequests with board.quoteHandler, keeps the returned request id in
 * pendingCount, and stores the text in board.lock, a map keyed by request id. When the
 * function-200 response for that pending id arrives, short non-blank text also pulls shortcut
 * entries from matchIndexEntries, which are listed before the search records. Both sources fill
 * quoteItems and resultItems, and a new KeyBoardAdapter is posted to the list view. A function-218
 * response stores the returned securities as the application's config items and opens the smart
 * stock page.
 */
package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Message;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInputRequest;
import com.wellebex.fund.StockSearch;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 键盘数据处理类，根据键盘输入验证并返回可能匹配的数据
 */
final class KeyBoardSearchHandler extends Handler {
    final MySoftKeyBoard board;

    /**
     * Guards the rebuild of resultItems and the adapter; it is separate from board.lock, the text
     * map.
     */
    private Object lock = new byte[0];
    KeyBoardSearchHandler(MySoftKeyBoard board) {
        this.board = board;
    }
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj == null) {
            return;
        }
        // 发送查询请求
        if (msg.what == -2) {
            String text = (String) msg.obj;
            // The map is emptied before each store, so it only ever holds the latest query's text.
            this.board.pendingCount = TradeRequests.queryWithAccountCode(this.board.quoteHandler, 0L, text);
            // clear
            this.board.lock.clear();
            // store
            this.board.lock.put(this.board.pendingCount, text);
            return;
        }
        // 处理应答
        else if (msg.obj instanceof ResponseEvent) {
            ResponseEvent event = (ResponseEvent) msg.obj;
            int functionId = event.getFunctionId();
            switch (functionId) {
                case 200:
                    // 判断请求是否当前正在排队的请求
                    if (event.getRequestId() != this.board.pendingCount) {
                        return;
                    }
                    // request complete
                    StockSearch search = new StockSearch(event.getMessageBody());
                    // A single record with an empty name counts as no match: both arrays are
                    // cleared and the list's adapter is removed.
                    if (search.getRecordCount() == 1 && "".equals(search.getStockName())) {
                        this.board.resultItems = null;
                        this.board.quoteItems = null;
                        post(new ClearAdapterOnEmptyRunnable(this));
                        return;
                    }
                    // 取出请求对应的输入内容
                    String text;
                    synchronized (this.board.lock) {
                        text = this.board.lock.get(event.getRequestId());
                        // remove
                        this.board.lock.remove(event.getRequestId());
                    }
                    List<String> codes = new ArrayList<String>();
                    // Shortcut entries are looked up only for non-blank text shorter than four
                    // characters, for example "60" but not "6000".
                    if (!StringUtils.isBlank(text) && text.length() < 4) {
                        codes = MySoftKeyBoard.matchIndexEntries(text);
                    }
                    // 更新股票报价数组
                    this.board.quoteItems = null;
                    // Shortcut entries fill the first slots and search records follow, with index
                    // and counter advancing together; for example, 2 shortcuts and 3 records give
                    // 5 slots, with the records at 2 to 4.
                    String[] quotes = new String[codes.size() + search.getRecordCount()];
                    this.board.quoteItems = new AccountItem[codes.size() + search.getRecordCount()];
                    // quickCodeMode ends up true only if at least one shortcut entry was added.
                    this.board.quickCodeMode = false;
                    int index = 0, counter = 0;
                    // 分析并填充报价列表
                    for (String code : codes) {
                        quotes[index] = code;
                        AccountItem item = new AccountItem();
                        item.setName("kuaijie");
                        this.board.quoteItems[counter] = item;
                        // 设置指令模式
                        this.board.quickCodeMode = true;
                        // 修正序号
                        index++;
                        counter++;
                    }
                    while (search.moveNext()) {
                        AccountItem item = new AccountItem(search.getStockCode(),
                                (short) search.getStockType());
                        item.setName(search.getStockName());
                        // name+code+type
                        quotes[index] = item.getName() + MySoftKeyBoard.separator + item.getCode() +
                                MySoftKeyBoard.separator + search.getStockType();
                        this.board.quoteItems[counter] = item;
                        index++;
                        counter++;

                    }
                    // 更新适配器
                    synchronized (this.lock) {
                        // quotes.length is positive here, so resultItems is never empty at the
                        // check below; the adapter is posted only when the list view exists.
                        if (quotes.length > 0) {
                            this.board.resultItems = new KeyItem[quotes.length];
                            for (int i = 0; i < quotes.length; i++) {
                                KeyItem item = new KeyItem(board);
                                item.label = quotes[i];
                                AccountItem info = this.board.quoteItems[i];
                                // stock stays null for any quote item whose code is null.
                                item.stock = info.getCode() == null ? null : new FieldId(info.getCode(), info.getCodeType());
                                this.board.resultItems[i] = item;
                            }

                            if (this.board.resultItems != null &&
                                    this.board.resultItems.length != 0) {
                                KeyBoardAdapter adapter = new KeyBoardAdapter(this.board, this.board.activity,
                                        MySoftKeyBoard.buildResultList(this.board, this.board.resultItems));
                                if (this.board.stockListView != null) {
                                    post(new SetAdapterRunnable(this, adapter));
                                }
                            }
                            return;
                        }
                        // With no shortcuts and no records, the results are cleared and the list's
                        // adapter is removed.
                        this.board.resultItems = null;
                        post(new ClearAdapterOnNoDataRunnable(this));
                        return;
                    }
                case 218:
                    // For each record, the stock name is stored with setCode on the SecurityQuote,
                    // while the stock code and type go into its FieldId.
                    StockInputRequest request = new StockInputRequest(event.getMessageBody());
                    List<SecurityQuote> quotelist = new ArrayList<SecurityQuote>(request.getCount());
                    while (request.moveNext()) {
                        SecurityQuote sq = new SecurityQuote();
                        FieldId field = new FieldId();
                        sq.setCode(request.getStockName());
                        field.setName(request.getStockCode());
                        field.setType((short) request.getStockType());
                        sq.setSecurity(field);
                        quotelist.add(sq);
                    }

                    // The list replaces the application's config items before the smart stock page
                    // opens with board.stockQuery.
                    WinnerApplication.getInstance().setConfigItems(quotelist);
                    PageNavigator.openStockSmart(this.board.activity, this.board.stockQuery);
                    break;
                default:
                    break;
            }
        }
    }
}
