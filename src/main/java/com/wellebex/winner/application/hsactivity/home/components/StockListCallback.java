/*
 * Result callback from the stock list view. It stores the returned stocks and their ids in
 * NewsComponent, refreshes that component's push subscription, records the request id for the 1039
 * reply filter and posts a redraw. The fields are set before the refresh and the redraw, so both
 * see the new list.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.widget.StockListAdapter;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.push.PushCache;

import java.util.ArrayList;
import java.util.List;

final class StockListCallback implements StockListAdapter {
    final NewsComponent owner;

    StockListCallback(NewsComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(List<SecurityQuote> stocks, ArrayList<FieldId> fields, int requestId) {
        owner.stockItems = stocks;
        owner.cachedStocks = fields;
        PushCache.refresh(owner);
        owner.requestSerial = requestId;
        owner.notifyDataChanged();
    }
}
