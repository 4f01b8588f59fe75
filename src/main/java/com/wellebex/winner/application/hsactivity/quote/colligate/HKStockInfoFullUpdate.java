/*
 * Refreshes the HK stock info view's statistic labels from a realtime quote once the quote has
 * loaded the security, then invalidates the view. Values come both from the quote and from the
 * view's own tradeCount, latestPrice, prevClosePrice and scaleFactor fields. One lot divisor i
 * serves several labels and is reset to 1 for index 0 securities partway through.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

final class HKStockInfoFullUpdate implements Runnable {

    final ColligateHKStockInfoView view;

    final RealtimeQuote             realtime;

    final SecurityQuote             quote;

    HKStockInfoFullUpdate(ColligateHKStockInfoView view, RealtimeQuote realtimequote, SecurityQuote securityquote) {
        this.view = view;
        realtime = realtimequote;
        quote = securityquote;
    }

    @Override
	public final void run() {
        // A failed load leaves every label and the view untouched.
        if (!realtime.loadSecurity(quote.getSecurity())) {
            return;
        }
        view.orderRateText.setText(realtime.getNetBuyRatioText());
        view.orderRateText.setTextColor(ColorUtils.getQuoteColor(realtime));
        view.differenceText.setText(StockInfoMessage.FORMAT_INT.format(realtime.getNetBuyVolume()));
        view.differenceText.setTextColor(ColorUtils.getQuoteColor(realtime));
        // A unit of 1 or less, or type category 8192, is forced to 1, so currentAmount is never
        // divided by zero.
        int i = realtime.getVolumeUnit();
        if (i <= 1 || realtime.getSecurityInfo().getTypeCategory() == 8192) {
            i = 1;
        }
        view.currentAmountText.setText(StringUtils.formatNumberDecimals(StockInfoMessage.formatFor(realtime.getSecurityInfo()).format(realtime.getTradeCountB() / i), 2));
        view.currentAmountText.setTextColor(Color.YELLOW);
        view.volumeRateText.setText(realtime.getVolumeRateText(view.tradeCount));
        view.volumeRateText.setTextColor(Color.YELLOW);
        // Amplitude is formatted to two decimals and given a percent sign, with no numeric check
        // first.
        view.amplitudeText.setText((new StringBuilder()).append(StringUtils.formatNumberDecimals(realtime.getAmplitudeText(quote.getPrevClose()), 2)).append("%").toString());
        view.amplitudeText.setTextColor(-59625);
        // Securities with index 3 show the no_data string for both limits. All others show the
        // stored prices divided by scaleFactor.
        if (realtime.getSecurityInfo().getIndex() == 3) {
            view.dailyLimitText.setText(view.getResources().getString(R.string.no_data));
            view.limitDownText.setText(view.getResources().getString(R.string.no_data));
        } else {
            view.dailyLimitText.setText(StockInfoMessage.formatFor(realtime.getSecurityInfo()).format(view.latestPrice / view.scaleFactor));
            view.limitDownText.setText(StockInfoMessage.formatFor(realtime.getSecurityInfo()).format(view.prevClosePrice / view.scaleFactor));
        }
        view.dailyLimitText.setTextColor(-59625);
        view.limitDownText.setTextColor(-15212288);
        // For index 0 the divisor returns to 1 after currentAmount has used it. For example, with
        // a unit of 100 and tradeCountC 5000, the outer plate value is 5000.0 rather than 50.0
        // before formatting.
        if (quote.getSecurity().getIndex() == 0) {
            i = 1;
        }
        view.outerPlateText.setText(StringUtils.formatNumberDecimals((new StringBuilder()).append((float) realtime.getTradeCountC() / (float) i).toString(), 2));
        view.outerPlateText.setTextColor(-59625);
        view.traysText.setText(StringUtils.formatNumberDecimals((new StringBuilder()).append(realtime.getTradeCountD() / (float) i).toString(), 2));
        view.traysText.setTextColor(-15212288);
        view.invalidate();
    }
}
