/*
 * Routes taps on stock block rows: only rows whose item is a DdxQuery react, with return code 5012
 * opening a block view and any other code opening the item detail by click id.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.winner.application.hsactivity.base.adapter.QuoteTableAdapter;

final class StockBlockItemClickListener implements AdapterView.OnItemClickListener {
    final StockBlockActivity activity;

    StockBlockItemClickListener(StockBlockActivity stockBlockActivity) {
        this.activity = stockBlockActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int rowNo, long clickID) {
        QuoteTableAdapter adapter = this.activity.listView.getAdapter();
        if (adapter.getItem(rowNo) instanceof DdxQuery) {
            DdxQuery ddx = (DdxQuery) adapter.getItem(rowNo);
            if (ddx.getReturnCode() == 5012) {
                // Field 115 parsed as 1 opens showBlockStocks; a missing field or any other number
                // opens showBlockList.
                if (ddx.getFieldString((byte) 115) == null || Integer.parseInt(ddx.getFieldString((byte) 115)) != 1) {
                    StockBlockActivity.showBlockList(this.activity, ddx);
                } else {
                    StockBlockActivity.showBlockStocks(this.activity, ddx);
                }
            } else {
                this.activity.listView.openItemDetail(clickID);
            }
        }
    }
}
