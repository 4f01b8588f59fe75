/*
 * Writes two-decimal text into the HKSH stock info view's statistic labels and then invalidates
 * the view. The values mix holding message fields with values already stored on the view. No
 * security is selected here, so the holding message is read as it stands.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import java.text.DecimalFormat;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.SecurityQuote;

final class HKSHStockInfoUpdate implements Runnable {

    final ColligateHKSHStockInfoView view;

    final HoldingMessage             holding;

    final SecurityQuote             quote;

    HKSHStockInfoUpdate(ColligateHKSHStockInfoView view, HoldingMessage holdingmessage, SecurityQuote securityquote) {
        this.view = view;
        holding = holdingmessage;
        quote = securityquote;
    }

    @Override
	public final void run() {
        // A new 0.00 format is built on each run, so for example 1.5 shows as 1.50 and 3 shows as
        // 3.00.
        DecimalFormat decimalformat = new DecimalFormat("0.00");
        view.orderRateText.setText(decimalformat.format(holding.getOrderRate()));
        view.orderRateText.setTextColor(Color.YELLOW);
        view.differenceText.setText(decimalformat.format(holding.getDifference()));
        view.differenceText.setTextColor(Color.YELLOW);
        // currentAmount, trays and outerPlate come from the view's own fields rather than from the
        // message.
        view.currentAmountText.setText(decimalformat.format(view.currentAmount));
        view.currentAmountText.setTextColor(Color.YELLOW);
        view.volumeRateText.setText(decimalformat.format(holding.getVolumeRate()));
        view.volumeRateText.setTextColor(Color.YELLOW);
        view.amplitudeText.setText(decimalformat.format(holding.getAmplitude()));
        view.amplitudeText.setTextColor(Color.YELLOW);
        view.traysText.setText(decimalformat.format(view.trays));
        view.traysText.setTextColor(Color.YELLOW);
        view.outerPlateText.setText(decimalformat.format(view.outerPlate));
        view.outerPlateText.setTextColor(Color.YELLOW);
        // The limit labels use the security-specific format instead of 0.00, divide the stored
        // prices by scaleFactor, and keep their existing color.
        view.dailyLimitText.setText(StockInfoMessage.formatFor(quote.getSecurity()).format(view.latestPrice / view.scaleFactor));
        view.limitDownText.setText(StockInfoMessage.formatFor(quote.getSecurity()).format(view.prevClosePrice / view.scaleFactor));
        view.invalidate();
    }
}
