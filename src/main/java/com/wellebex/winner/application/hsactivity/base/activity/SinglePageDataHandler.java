/*
 * Handles data replies for a single-page horizontal list. Replies must match requestId or, by
 * sequence, requestSerial. Function ids other than 5009 and 5011 go to onQueryResult. List replies
 * set the row window, fill the adapter with totalCount rows, and post UI refreshes. They also run
 * one-time scrolls, refresh the push keys and re-arm the sort request.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.SimpleReport;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class SinglePageDataHandler extends DataResponseHandler {
    final AbstractSinglePageHListActivity activity;

    SinglePageDataHandler(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(Message message) {
        if (message.obj == null)
            return;
        if ((message.obj instanceof ResponseEvent)) {
            ResponseEvent event = (ResponseEvent) message.obj;
            // The serial is checked against the event's sequence, not its request id.
            if (event.getRequestId() != activity.requestId && event.getSequence() != activity.requestSerial)
                return;
            int i = event.getFunctionId();
            // These replies carry no list rows, so the whole event goes to the activity's
            // onQueryResult.
            if (i != 5009 && i != 5011) {
                activity.onQueryResult(event);
                return;
            }
            // Only the page request's own reply commits startRow; periodic replies keep the
            // current start.
            if (event.getRequestId() == activity.requestId) {
                activity.startRow = activity.startPosition;
                activity.onBeforeLoad();
            }
            DdxQuery query;
            if (event.getFunctionId() == 5009)
                query = new DdxQuery(event.getMessageBody());
            else
                query = new SimpleReport(event.getMessageBody());
            i = query.getItemCount();
            activity.headerOffset = activity.startPosition;
            // Example: startPosition 20 with 15 items gives visibleStart 34, the index of the
            // page's last row.
            activity.visibleStart = (i + activity.startPosition) - 1;

            if (activity.adapter != null) {
                activity.adapter.buildRowOrder(activity.headerOffset);
                activity.adapter.getRowCells(activity.visibleStart);
            }
            if (i == 0) {
                // 空结果只在表格还没有数据时处理
                if (activity.adapter != null && activity.adapter.getRows() == null) {
                    StringUtils.showToast("当前行情市场返回的行情数据行数为0");
                    activity.cacheRows(query, i);
                    activity.adapter.setQuoteData(query, i);
                    // The row count comes from activity.totalCount, not from the page's item count
                    // i.
                    activity.adapter.setRowCount(activity.totalCount);
                    activity.runOnUiThread(new SinglePageRefreshRunnable(this));
                }
            } else {
                activity.cacheRows(query, i);
                if (activity.adapter != null) {
                    activity.adapter.setQuoteData(query, i);
                    activity.adapter.setRowCount(activity.totalCount);
                    activity.runOnUiThread(new SinglePageDelayedRefreshRunnable(this));
                }
            }
            // SinglePageTabClickListener sets initialized on a sort change, so the first reply
            // that follows scrolls to the top once.
            if (activity.requestId == event.getRequestId() && activity.initialized) {
                activity.initialized = false;
                activity.runOnUiThread(new SinglePageResetRunnable(this));
            }
            // initialPosition works once: a positive value scrolls there and is then set to -1.
            if (activity.initialPosition > 0) {
                activity.hListView.scrollToPosition(activity.initialPosition);
                activity.initialPosition = -1;
            }
            activity.itemList = StringUtils.toStockList(query);
            PushCache.refresh(activity);
            if (activity.sortRequest != null) {
                // Push follows simpleMode, and the request is re-armed with startRow and a new
                // serial from nextSerial.
                activity.sortRequest.setPushEnabled(activity.simpleMode);
                activity.sortRequest.setMarketAndRequestKind(activity.startRow, activity.nextSerial());
            }
        }
    }

    /**
     * Unlike BaseHListDataHandler, completion does nothing here.
     */
    @Override
    public final void onComplete() {
    }
}
