/*
 * Runnable that QuoteResponseHandler posts with the first record of a function-217 response. When
 * name and code are both non-blank, the record either feeds the group's suggestions or, for a
 * full-length code, fills the name field and reaches the listener; otherwise the last typed input
 * is resent as a stock lookup.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Handler;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.winner.net.ConnectionManager;

final class QueryResponseRunnable implements Runnable {
    final QuoteResponseHandler parent;
    final StockInfoRequest record;
    final String code;

    QueryResponseRunnable(QuoteResponseHandler parent, StockInfoRequest record, String code) {
        super();
        this.parent = parent;
        this.record = record;
        this.code = code;
    }

    @Override
    public final void run() {
        // Because of trim(), a name or code made only of whitespace counts as no result.
        if (this.record.getStockName().trim().length() > 0 && this.code.trim().length() > 0) {
            // pendingQuery is false when the typed code is shorter than maxInputLength, so the
            // record only feeds suggestions and the name field is left alone.
            if (!this.parent.group.pendingQuery) {
                LinkageViewGroup.showCodeSuggestions(this.parent.group, this.record);
                return;
            }
            this.parent.group.nameEdit.setText(this.record.getStockName());
            if (this.parent.group.listener != null) {
                this.parent.group.listener.onQueryResult(this.record);
                return;
            }
        }
        else if (LinkageViewGroup.lastInput != null) {
            // no usable result: query the typed code as a stock instead
            LinkageViewGroup group = this.parent.group;
            CharSequence input = LinkageViewGroup.lastInput;
            Handler handler = this.parent.group.handler;
            StockRecord request = new StockRecord();
            request.setStockCode(input.toString());
            // The new request id replaces filterResult, so QuoteResponseHandler now ignores
            // responses to the earlier query and handles only this one.
            group.filterResult = ConnectionManager.sendRequest(request, handler);
        }
    }
}
