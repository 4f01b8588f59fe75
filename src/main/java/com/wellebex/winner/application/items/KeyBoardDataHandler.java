/*
 * Handler for MySoftKeyBoard that changes the stock list's adapter by posting runnables to its own
 * thread. A what-1 message re-applies the current searchTask adapter. A ResponseEvent is handled
 * only while board.loading is set: for function id 1039, each search result the report matches
 * gets its code, label and quote item filled, and a new searchTask is built and applied. Any other
 * function id resets loading and makes no change to the list.
 */
package com.wellebex.winner.application.items;

import android.os.Handler;
import android.os.Message;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.BlockListReport;

/**
 * 处理键盘请求的应答消息
 */
final class KeyBoardDataHandler extends Handler {
    final MySoftKeyBoard board;
    KeyBoardDataHandler(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj == null) {
            return;
        }

        Runnable runnable;
        // Skipped when the list view or the adapter has not been created yet.
        if (msg.what == 1) {
            if (board.stockListView == null || board.searchTask == null) {
                return;
            }
            runnable = new ApplyAdapterRunnable(this);
            post(runnable);
            return;
        } else if (msg.obj instanceof ResponseEvent) {
            if (!board.loading) {
                return;
            }
            final ResponseEvent event = (ResponseEvent) msg.obj;
            if (event.getFunctionId() != 1039) {
                MySoftKeyBoard.resetLoading(board);
                return;
            }
            // Both arrays below are sized to searchResults, and the quoteItems slots for unmatched
            // results stay null.
            if (board.searchResults.size() > 0) {
                int index;
                BlockListReport blockListReport = new BlockListReport(event.getMessageBody());
                board.resultItems = new KeyItem[board.searchResults.size()];
                board.quoteItems = new AccountItem[board.searchResults.size()];

                for (index = 0; index < board.searchResults.size(); index++) {
                    KeyItem keyItem = board.searchResults.get(index);
                    // For a matched stock, code is read from report item 1 and the label becomes
                    // the name, code and type joined by the board's separator.
                    if (blockListReport.select(keyItem.stock)) {
                        // code
                        keyItem.code = blockListReport.getItemAt((byte) 1).toString();
                        // update label
                        keyItem.label = keyItem.stock.getName() + MySoftKeyBoard.separator +
                                keyItem.code + MySoftKeyBoard.separator +
                                keyItem.stock.getType();
                        // update stock
                        AccountItem accountItem = new AccountItem(keyItem.stock.getName(), (short) keyItem.stock.getType());
                        accountItem.setName(keyItem.code);
                        board.quoteItems[index] = accountItem;
                    }
                }

                // create new adapter with code when matched
                board.searchTask = new KeyBoardAdapter(board, board.activity, MySoftKeyBoard.buildResultList(board, board.searchResults.toArray(board.resultItems)));
                // The new adapter is posted only when the list view exists, but loading is reset
                // either way.
                if (board.stockListView != null) {
                    post(new ApplyAdapterAfterPostRunnable(this));
                }
                MySoftKeyBoard.resetLoading(board);
                return;
            } else {
                // With no search results, the list's adapter is cleared instead.
                runnable = new ClearAdapterRunnable(this);
            }
        } else {
            return;
        }

        post(runnable);
    }
}
