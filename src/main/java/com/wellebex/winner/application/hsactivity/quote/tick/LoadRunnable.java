/*
 * Rebuilds the tick view's item list from a detail source once the source accepts the field
 * config. It clears the items and takes the previous close as the price reference. It then walks
 * the source, adding one TickItem per record whose scaled amount and value are positive. Finally,
 * depending on append, it refreshes either everything or only the items. offsetX and offsetY hold
 * the high and low of the last record with a positive amount, and they colour the next record's
 * bar.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.TradeDetailSource;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

final class LoadRunnable implements Runnable {
    final boolean append;
    final FieldId config;
    final TradeDetailSource data;
    final ChengjiaomingxiView view;

    LoadRunnable(ChengjiaomingxiView view, TradeDetailSource ticks, FieldId fieldId, boolean append) {
        this.view = view;
        data = ticks;
        config = fieldId;
        this.append = append;
    }

    @Override
    public final void run() {
        // Nothing changes unless both source and config are present and updatePacket returns true.
        if (data != null && config != null && data.updatePacket(config)) {
            view.items.removeAll(view.items);
            view.textSpacing = view.quote.getPrevClose();
            view.setQuoteData(view.quote);
            new StringBuilder("dataSize=").append(data.getItemCount());
            boolean isNewPage = false;
            // A page shorter than visibleCount is treated as a new page.
            if (data.getItemCount() < view.visibleCount) {
                isNewPage = true;
            }
            if (isNewPage && (true == append || data.getItemCount() < view.visibleCount)) {
                data.clear();
            }
            // The scale is read from the config only while period is zero, then kept. Amounts are
            // divided by it, so amount 1500 with period 100 gives volume 15.
            if (view.period == 0) {
                view.period = NumberListUtil.getScale(config);
            }
            while (data.hasData()) {
                data.recycle();
                // Records with a non-positive scaled amount or value add no row, but they can
                // still set the offsets below.
                if (data.getAmount() / view.period > 0 && data.getVolumeRatio() > 0.0f) {
                    int timestamp = view.getTimeMinutes(data.getBsFlag());
                    String volume = StringUtils.formatNumberDecimals(String.valueOf((int) (data.getAmount() / view.period)), 0);
                    int colorBar = -15212288;
                    // The first record of a short page is coloured from its own value and low
                    // price.
                    if (isNewPage) {
                        colorBar = ChengjiaomingxiView.colorFor(data.getVolumeRatio(), data.getLowPrice());
                    } else if (view.offsetY != 0.0f) {
                        if (view.offsetX == 0.0f || data.getVolumeRatio() >= view.offsetY) {
                            colorBar = -59625;
                        } else if (data.getVolumeRatio() <= view.offsetX) {
                            colorBar = -15212288;
                        } else {
                            colorBar = ChengjiaomingxiView.colorFor(data.getVolumeRatio(), data.getLowPrice());
                        }
                    }
                    view.items.add(new TickItem(timestamp, StockInfoMessage.formatFor(config).format(data.getVolumeRatio()), volume, colorBar, ColorUtils.getPriceColor(data.getVolumeRatio(), view.textSpacing)));
                }
                // Offsets move only on records with a positive amount, whether or not a row was
                // added.
                if (data.getAmount() > 0) {
                    view.offsetX = data.getHighPrice();
                    view.offsetY = data.getLowPrice();
                }
                // only the first row of a short page is coloured on its own
                isNewPage = false;
            }
            // append chooses refreshAll; otherwise only the items are refreshed.
            if (append) {
                view.items.size();
                ChengjiaomingxiView.refreshAll(view);
            } else {
                ChengjiaomingxiView.refreshItems(view);
            }
            new StringBuilder("mingXiList=").append(view.items.size());
        }
    }
}
