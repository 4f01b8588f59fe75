/*
 * Handles data replies for a paged horizontal list. Every message first refreshes the list view.
 * Replies are kept only if their request id matches the activity's page request (requestId) or its
 * periodic request (requestSeq), and only for function ids 5009 and 5011. The body is parsed, the
 * count adjusted, the rows cached and loaded into the quote adapter, and the UI steps are posted
 * to the UI thread. The periodic request is then re-armed with the page now shown.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.SimpleReport;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class BaseHListDataHandler extends DataResponseHandler {
    final AbstractBaseHListActivity activity;

    BaseHListDataHandler(AbstractBaseHListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(Message message) {
        // Refreshing before any check means the pull state ends even for null, stale or ignored
        // messages.
        activity.listView.refresh();

        if (message.obj == null) {
            return;
        }

        if (message.obj instanceof ResponseEvent) {
            ResponseEvent responseevent = (ResponseEvent) message.obj;
            // A reply answering neither the page request nor the periodic request is stale and is
            // dropped.
            if (responseevent.getRequestId() != activity.requestId && responseevent.getRequestId() != activity.requestSeq) {
                return;
            }
            int i = responseevent.getFunctionId();
            if (i == 5009 || i == 5011) {
                // Only the page request's own reply commits the new page, with pageNum taking the
                // startPos the pager chose; periodic replies leave the page unchanged.
                if (responseevent.getRequestId() == activity.requestId) {
                    activity.pageNum = activity.startPos;
                    activity.onBeforeLoad();
                }
                DdxQuery ddxquery;
                // Both parsers go into one DdxQuery variable, so the count, cache and adapter
                // steps below treat them the same.
                if (responseevent.getFunctionId() == 5009) {
                    ddxquery = new DdxQuery(responseevent.getMessageBody());
                } else {
                    ddxquery = new SimpleReport(responseevent.getMessageBody());
                }
                // i now holds the count returned by adjustPageSize and no longer holds the
                // function id.
                i = activity.adjustPageSize(ddxquery.getItemCount());
                activity.onDataLoaded();
                // An empty reply fills the adapter only while it has no rows, so a page already on
                // screen stays as it is.
                if (i == 0) {
                    if (activity.quoteAdapter != null) {
                        if (activity.quoteAdapter.getRows() == null) {
                            activity.cacheQuotes(ddxquery, i);
                            activity.quoteAdapter.setQuoteData(ddxquery, i);
                            activity.runOnUiThread(new BaseHListRefreshRunnable(this));
                        }
                    }
                } else {
                    activity.cacheQuotes(ddxquery, i);
                    if (activity.quoteAdapter != null) {
                        activity.quoteAdapter.setQuoteData(ddxquery, i);
                        activity.runOnUiThread(new BaseHListDelayedRefreshRunnable(this));
                    }
                }
                if (activity.requestId == responseevent.getRequestId()) {
                    activity.runOnUiThread(new BaseHListHidePagerRunnable(this));
                }
                // The keys are rebuilt from this reply before PushCache.refresh, so the refresh
                // works from the rows just loaded.
                activity.keys = StringUtils.toStockList(ddxquery);
                PushCache.refresh(activity);
                // Re-arms the periodic request with the committed pageNum and a new sequence from
                // nextRequestSeq.
                if (activity.periodicRequest != null) {
                    activity.periodicRequest.setMarketAndRequestKind(activity.pageNum, activity.nextRequestSeq());
                }
                // This runs after every accepted 5009 or 5011 reply, periodic ones included.
                activity.runOnUiThread(new BaseHListPageTitleRunnable(this));
            }
        }
    }

    @Override
    public final void onComplete() {
        // Completion also ends the list view's refresh state.
        activity.listView.refresh();
    }
}
