/*
 * Writes the DDX value for the current stock into the three DDX cells, each formatted with the
 * activity's unit and colored by its sign.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.DdxReport;

final class DdxUpdateTask implements Runnable {
    final StockDDEActivity activity;
    final DdxReport ddx;
    
    DdxUpdateTask(StockDDEActivity activity, DdxReport ddx){
        this.activity=activity;
        this.ddx=ddx;
    }

    @Override
    public final void run() {
        // The security is read when the task runs, so it reflects whichever stock is current at
        // that moment.
        FieldId field = activity.currentStock.getSecurity();
        activity.setTrendValue(activity.ddxToday, ddx.getValue(field));
        activity.setTrendValue(activity.ddxThree, ddx.getValue(field));
        activity.setTrendValue(activity.ddxTen, ddx.getValue(field));
    }
}
