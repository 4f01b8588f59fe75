/*
 * Steps the price field up or down by the view's price unit when the add or subtract button is
 * tapped. The result is kept at or above zero and formatted for the current security.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

/**
 * Increments or decrements the price by one unit (tick),
 * capping the minimum at zero. Skips if the price text contains "市".
 */
final class TradeNormalEntrustPriceClickListener implements View.OnClickListener {
    private final TradeNormalEntrustProtocolView view;

    TradeNormalEntrustPriceClickListener(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // With no stock info there is no security to format for, so the tap is ignored.
        if (this.view.stockInfo == null) {
            return;
        }
        String text = this.view.priceEdit.getText().toString();
        // Text containing 市 is left as it is rather than being replaced by a stepped number.
        if (text.indexOf("市") != -1) {
            return;
        }
        double priceUnit = this.view.getPriceUnit();
        double d = 0.0d;
        // Unparseable or empty text falls back to 0. With a unit of 0.01, an empty field becomes
        // 0.01 on add and stays 0 on subtract.
        try {
            d = Double.parseDouble(text);
        } catch (Exception ignored) {
        }
        // A tap from any other view id leaves the value as parsed but still reformats it.
        if (view.getId() == R.id.price_add) {
            d += priceUnit;
        } else if (view.getId() == R.id.price_sub) {
            d -= priceUnit;
        }
        // The clamp stops a subtract from going negative: 0.005 minus 0.01 gives 0, not -0.005.
        if (d < 0.0d) {
            d = 0.0d;
        }
        this.view.priceEdit.setText(StockInfoMessage.formatFor(this.view.stockInfo.getSecurity()).format(d));
    }
}
