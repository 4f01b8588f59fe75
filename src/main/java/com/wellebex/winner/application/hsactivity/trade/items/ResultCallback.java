/*
 * Receives the outcome of code entry: onEmpty when no usable code is present, otherwise the first
 * query or stock record found.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.fund.StockInfoRequest;
import com.wellebex.a.c.a.a.i.trade.StockRecord;

public interface ResultCallback {
    void onEmpty();

    void onQueryResult(StockInfoRequest stockInfoReqPacket);

    void onStockResult(StockRecord stockRecord);
}
