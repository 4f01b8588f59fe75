/*
 * Steps the price up or down by the view's price step when the add or subtract button is tapped.
 * The result is clamped at zero and formatted for the current security.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

/**
 * Handles increment/decrement buttons for price adjustment.
 */
final class TradeNormalEntrustViewPriceClickListener implements View.OnClickListener {
    private final TradeNormalEntrustView view;

    TradeNormalEntrustViewPriceClickListener(TradeNormalEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Without stock info there is no security to format the result for, so the tap does
        // nothing.
        if (this.view.stockInfo == null) {
            return;
        }
        String text = this.view.priceEdit.getText().toString();
        // Text containing 市 is kept as it is rather than being overwritten by a stepped number.
        if (text.indexOf("市") != -1) {
            return;
        }
        double priceStep = this.view.getPriceStep();
        double d = 0.0d;
        // Empty or unparseable text counts as 0. With a step of 0.05, add gives 0.05 and subtract
        // gives 0.
        try {
            d = Double.parseDouble(text);
        } catch (Exception ignored) {
        }
        if (view.getId() == R.id.price_add) {
            d += priceStep;
        } else if (view.getId() == R.id.price_sub) {
            d -= priceStep;
        }
        // The clamp keeps subtraction at zero or above: 0.02 minus 0.05 becomes 0.
        if (d < 0.0d) {
            d = 0.0d;
        }
        this.view.priceEdit.setText(StockInfoMessage.formatFor(this.view.stockInfo.getSecurity()).format(d));
    }
}
