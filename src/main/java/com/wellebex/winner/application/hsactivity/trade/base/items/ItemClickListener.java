/*
 * Handles a tap on a holdings row installed by TitleUpdateTask. It reads the row's record from the
 * SixInfoViewIncome view, checks that the position lies within the record count, moves the record
 * to that position and, when the view has an adapter, switches the view to its fenshi pane.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final TitleUpdateTask owner;

    ItemClickListener(TitleUpdateTask paramTitleUpdateTask) {
        this.owner = paramTitleUpdateTask;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecordRequest record = (RecordRequest) ((SixInfoViewIncome) view).getData();
        // A null record, or a position at or past the record count, ends the click with no change.
        if ((record == null) || (record.getRecordCount() <= position))
            return;
        record.setIndex(position);
        String stockCode = record.getString("stock_code");
        if (this.owner.chiCangView.adapter != null) {
            TradeItemAdapter localChiCangAdapter = this.owner.chiCangView.adapter;
            TradeFenshiChiCangView.showFenshi(this.owner.chiCangView);
        }
    }
}
