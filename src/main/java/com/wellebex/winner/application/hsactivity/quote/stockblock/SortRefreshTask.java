/*
 * Passes a pushed message to the list adapter's applyFilter, then calls notifyDataSetChanged so
 * the list redraws.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import com.wellebex.chart.indicator.PushMessage;

final class SortRefreshTask implements Runnable {
    final BaseHList list;
    final PushMessage sortData;

    SortRefreshTask(BaseHList list, PushMessage pushMessage) {
        this.list = list;
        this.sortData = pushMessage;
    }

    @Override
    public final void run() {
        Integer.valueOf(this.list.columnIds[this.list.sortColumnIndex]);
        this.list.adapter.applyFilter(this.sortData);
        this.list.adapter.notifyDataSetChanged();
    }
}
