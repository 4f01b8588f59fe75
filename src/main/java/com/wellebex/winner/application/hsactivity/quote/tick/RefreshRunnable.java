package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.winner.util.ColorUtils;

/**
 * Applies one pushed tick to the view.
 */
final class RefreshRunnable implements Runnable {
    final PushMessage data;
    final ChengjiaomingxiView view;

    RefreshRunnable(ChengjiaomingxiView view, PushMessage datum) {
        this.view = view;
        data = datum;
    }

    @Override
    public final void run() {
        // Nothing changes unless updatePacket accepts the packet.
        if (data.updatePacket(view.quote.getQuote())) {
            view.quote.setLastPrice(data.getPrice());
            view.quote.setLastPrice(null);
            // In mode 2 a push updates only the quote, not the tick list.
            if (data != null && view.mode != 2) {
                // The first push only records its timestamp, and a push with the same timestamp as
                // the last is dropped.
                if (view.timestamp != data.getTimestamp() && view.timestamp != 0) {
                    if (view.period == 0) {
                        view.period = data.getUnitVolume();
                    }
                    // Volume is countB / period, e.g. 1250 / 100 shows "12"; a push under one
                    // period adds no row.
                    if (data.getCountB() / view.period > 0) {
                        int start = view.getTimeMinutes(data.getCountA());
                        String i = String.valueOf(data.getCountB() / view.period);
                        int k = -15212288;
                        // With offsetY zero the default colour stays; otherwise the price is
                        // compared with the bounds left by the previous push.
                        if (view.offsetY != 0.0f) {
                            if (view.offsetX == 0.0f || data.getPrice() >= view.offsetY) {
                                k = -59625;
                            } else if (data.getPrice() <= view.offsetX) {
                                k = -15212288;
                            } else {
                                k = ChengjiaomingxiView.pickColor(data.getPrice(), data.getRatio());
                            }
                        }
                        view.items.add(new TickItem(start, data.getLabel(), i, k, ColorUtils.colorFor(data.getPrice(), view.textSpacing)));
                    }
                    // Bounds are updated after colouring, so the next row is compared with this
                    // one.
                    if (data.getCountB() > 0) {
                        view.offsetX = data.getPrice();
                        view.offsetY = data.getLimit();
                    }
                    view.timestamp = data.getTimestamp();
                    ChengjiaomingxiView.refreshItems(view);
                    view.invalidate();
                } else if (view.timestamp == 0) {
                    view.timestamp = data.getTimestamp();
                }
            }
        }
    }
}
