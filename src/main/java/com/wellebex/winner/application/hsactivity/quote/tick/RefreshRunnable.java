/*
 * Applies one pushed trade to the tick view. When the push matches the view's security, it updates
 * the price. Unless mode is 2, it also appends a TickItem whenever trade count A differs from the
 * last one seen, using the same previous-offset colouring as the full load. The first push only
 * records its count as the baseline, and later pushes with the same count add nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.winner.util.ColorUtils;

final class RefreshRunnable implements Runnable {
    final PushMessage data;
    final ChengjiaomingxiView view;

    RefreshRunnable(ChengjiaomingxiView view, PushMessage datum) {
        this.view = view;
        data = datum;
    }

    @Override
    public final void run() {
        // Pushes for other securities are ignored, including their price.
        if (data.loadSecurity(view.quote.getSecurity())) {
            view.quote.setPrice(data.getNewPrice());
            view.quote.setCachedPercent(null);
            if (data != null && view.mode != 2) {
                // timestamp holds the last trade count A seen; zero means none has been seen yet.
                if (view.timestamp != data.getTradeCountA() && view.timestamp != 0) {
                    if (view.period == 0) {
                        // If no scale is set, the push's volume unit becomes the divisor for trade
                        // count B.
                        view.period = data.getVolumeUnit();
                    }
                    if (data.getTradeCountB() / view.period > 0) {
                        int start = view.getTimeMinutes(data.getTradeCountA());
                        String volumeText = String.valueOf(data.getTradeCountB() / view.period);
                        int color = -15212288;
                        // Colours follow the full load's rule, with the new price as the value and
                        // the sell price in place of the low.
                        if (view.offsetY != 0.0f) {
                            if (view.offsetX == 0.0f || data.getNewPrice() >= view.offsetY) {
                                color = -59625;
                            } else if (data.getNewPrice() <= view.offsetX) {
                                color = -15212288;
                            } else {
                                color = ChengjiaomingxiView.colorFor(data.getNewPrice(), data.getSellPrice());
                            }
                        }
                        view.items.add(new TickItem(start, data.getNewPriceText(), volumeText, color, ColorUtils.getPriceColor(data.getNewPrice(), view.textSpacing)));
                    }
                    // offsetX and offsetY take the new price and the sell price only when count B
                    // is positive, and they are used to colour the next push.
                    if (data.getTradeCountB() > 0) {
                        view.offsetX = data.getNewPrice();
                        view.offsetY = data.getSellPrice();
                    }
                    // The count is recorded even when no row was added, so the same trade is not
                    // counted again.
                    view.timestamp = data.getTradeCountA();
                    ChengjiaomingxiView.refreshItems(view);
                    view.invalidate();
                } else if (view.timestamp == 0) {
                    view.timestamp = data.getTradeCountA();
                }
            }
        }
    }
}
