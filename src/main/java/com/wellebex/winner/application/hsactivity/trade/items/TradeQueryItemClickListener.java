/*
 * Turns a tap on a query list row into an entrust selection. It reads the stock code and account
 * from the tapped card's record at that position and the entrust price from the list adapter's
 * item. It then stores the position and calls the view's selection listener.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;

/**
 * Fires entrust selection callback.
 */
final class TradeQueryItemClickListener implements AdapterView.OnItemClickListener {
    private final TradeQueryListView view;

    TradeQueryItemClickListener(TradeQueryListView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String stockCode;
        // The tapped row view is a SixInfoViewIncome card whose data is a record set read row by
        // row through setIndex.
        SixInfoViewIncome card = (SixInfoViewIncome) view;
        RecordRequest record = (RecordRequest) card.getData();
        // The count check keeps the index in range: with 5 records, a tap at position 5 or later
        // does nothing.
        if (record != null && record.getRecordCount() > i) {
            // Moving the record cursor to the tapped row makes the following getString calls read
            // that row's fields.
            record.setIndex(i);
            stockCode = record.getString("stock_code");
            String stockAccount = record.getString("stock_account");
            record.getString("enable_amount");
            String entrustPrice = null;

            // Without a selection listener, nothing is read from the adapter and the selected
            // position stays as it was.
            if (this.view.itemClickListener != null) {
                DatasetPacket item = (DatasetPacket) this.view.listView.getAdapter().getItem(i);
                if (item != null) {
                    // The price comes from the adapter's item, not the record, and stays null when
                    // that item is null.
                    entrustPrice = item.getString("entrust_price");
                }
                this.view.selectedPosition = i;
                this.view.itemClickListener.onEntrustSelected(stockCode, stockAccount, entrustPrice);
            }
        }
    }
}
