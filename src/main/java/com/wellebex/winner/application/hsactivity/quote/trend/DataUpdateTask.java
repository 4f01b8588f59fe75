/*
 * Applies one pushed quote to the shared fields of a FenshiView, as a Runnable. After the message
 * is loaded for the code, the record goes into the extended or the day data set according to
 * view.extendedMode. In mode 1 a tick built from the push is also appended to view.ticks. The task
 * ends with postInvalidate, which may be called off the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.PushMessage;

final class DataUpdateTask implements Runnable {

    DataUpdateTask(FenshiView view, PushMessage quote, FieldId code) {
        this.view = view;
        this.quote = quote;
        this.code = code;
    }

    public final void run() {
        // A null quote or code leaves the view as it is and requests no redraw.
        if (quote == null || code == null)
            return;
        if (!quote.loadSecurity(code))
            return;

        // 扩展模式
        if (view.extendedMode && view.extendedData != null) {
            view.extendedData.fillRecord(quote);
            view.extendedData.setSecurityInfo(code);
            // pointCount follows the data set's record count only in mode 0.
            if (view.mode == 0)
                view.pointCount = view.extendedData.getItemCount();

        // 当日模式
        } else if (!view.extendedMode && view.trendData != null) {
            view.trendData.fillRecord(quote);
            view.trendData.setSecurityInfo(code);
            if (view.mode == 0)
                view.pointCount = view.trendData.getItemCount();
        }

        // 分笔走势
        if (view.mode == 1 && quote != null) {
            // A push that matches the last tick on both trade count and volume adds nothing; this
            // read needs ticks[lastIndex] to hold a tick.
            if (view.ticks[view.lastIndex].getIndex() == quote.getTradeCountA() && view.ticks[view.lastIndex].getTime() == quote.getVolume())
                return;

            // The same trade count with a new volume raises tradingMinutes by one before the tick
            // is stored.
            if (view.ticks[view.lastIndex].getIndex() == quote.getTradeCountA())
                view.tradingMinutes++;

            // The tick's index takes the push's trade count and its time takes the push's volume.
            PointInfo new_tick = new PointInfo(view);
            new_tick.setIndex(quote.getTradeCountA());
            new_tick.setPrice(quote.getNewPrice());
            new_tick.setTime(quote.getVolume());
            if (view.maxVolume < quote.getVolume())
                view.maxVolume = quote.getVolume();

            // The tick takes the next slot; one past the array's end is dropped, as setTrendData drops it.
            if (view.lastIndex + 1 < view.ticks.length)
                view.ticks[++view.lastIndex] = new_tick;
            // Averages are recomputed even when the array is full and the tick was dropped.
            view.computeAveragePrices();
        }

        view.postInvalidate();
    }

    final FenshiView view;
    final PushMessage quote;
    final FieldId code;
}
