/*
 * Refreshes the cultural info view's statistic labels from a realtime quote once the quote has
 * loaded the security, then invalidates the view. Values come both from the quote and from the
 * view's own fields: volumeValue, tradeCount, latestPrice, prevClosePrice and scaleFactor. It also
 * writes dayRange back onto the view. One lot divisor j serves several labels and is reset partway
 * through, so currentAmount and the later outer plate and earnings ratio values can be divided
 * differently.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

final class CulturalInfoFullUpdate implements Runnable {

    final ColligateCulturalInfoView view;

    final RealtimeQuote             realtime;

    final SecurityQuote             quote;

    CulturalInfoFullUpdate(ColligateCulturalInfoView view, RealtimeQuote realtimequote, SecurityQuote securityquote) {
        this.view = view;
        realtime = realtimequote;
        quote = securityquote;
    }

    @Override
	public final void run() {
        StringUtils.formatNumberDecimals(StockInfoMessage.FORMAT_INT.format(view.turnoverAmount), 2);
        // If the realtime quote cannot load this security, no label changes and the view is not
        // invalidated.
        if (!realtime.loadSecurity(quote.getSecurity())) {
            return;
        }
        view.orderRateText.setText(realtime.getNetBuyRatioText());
        view.orderRateText.setTextColor(ColorUtils.getQuoteColor(realtime));
        Float float1 = realtime.getNewPrice();
        // dayRange is stored on the view as the latest price times volumeValue, e.g. 10.5 × 2000 =
        // 21000.0, and is shown as total assets.
        view.dayRange = (float1.floatValue() * view.volumeValue);
        // A zero product shows "--" instead of a formatted number.
        if (StringUtils.isZero(view.dayRange)) {
            view.totalAssetsText.setText("--");
        }
        else {
            view.totalAssetsText.setText(StringUtils.formatNumberDecimals((new StringBuilder()).append(view.dayRange).toString(), 2));
        }
        view.totalAssetsText.setTextColor(Color.YELLOW);
        String s = StringUtils.formatNumberDecimals((new StringBuilder()).append(realtime.getTotalAmount()).toString(), 2);
        view.turnoverLabel.setText(s);
        view.turnoverLabel.setTextColor(Color.YELLOW);
        view.differenceText.setText(StockInfoMessage.FORMAT_INT.format(realtime.getNetBuyVolume()));
        view.differenceText.setTextColor(ColorUtils.getQuoteColor(realtime));
        // j divides the trade counts below. A unit of 1 or less, or type category 8192, is forced
        // to 1, so for example a unit of 0 cannot become a zero divisor.
        int j = realtime.getVolumeUnit();
        if (j <= 1 || realtime.getSecurityInfo().getTypeCategory() == 8192) {
            j = 1;
        }
        view.currentAmountText.setText(StringUtils.formatNumberDecimals(StockInfoMessage.formatFor(realtime.getSecurityInfo()).format(realtime.getTradeCountB() / j), 2));
        view.currentAmountText.setTextColor(Color.YELLOW);
        view.volumeRateText.setText(realtime.getVolumeRateText(view.tradeCount));
        view.volumeRateText.setTextColor(Color.YELLOW);
        // The amplitude text is only overwritten when it parses as a number; otherwise the label
        // keeps its previous text. The color is set either way.
        if (StringUtils.isDoubleNumeric(realtime.getAmplitudeText(quote.getPrevClose()))) {
            view.amplitudeText.setText((new StringBuilder()).append(DecimalUtils.formatScale(realtime.getAmplitudeText(quote.getPrevClose()), 2)).append("%").toString());
        }
        view.amplitudeText.setTextColor(-59625);
        // Securities with index 3 show the no_data string for both limits, and a zero
        // prevClosePrice shows dashes. Otherwise both limits are the stored prices divided by
        // scaleFactor.
        if (realtime.getSecurityInfo().getIndex() == 3) {
            view.dailyLimitText.setText(view.getResources().getString(R.string.no_data));
            view.limitDownText.setText(view.getResources().getString(R.string.no_data));
        }
        else if (StringUtils.isZero(view.prevClosePrice)) {
            view.dailyLimitText.setText("--");
            view.limitDownText.setText("--");
        } else {
            view.dailyLimitText.setText(StockInfoMessage.formatFor(realtime.getSecurityInfo()).format(view.latestPrice / view.scaleFactor));
            view.limitDownText.setText(StockInfoMessage.formatFor(realtime.getSecurityInfo()).format(view.prevClosePrice / view.scaleFactor));
        }
        view.dailyLimitText.setTextColor(-59625);
        view.limitDownText.setTextColor(-15212288);
        // For index 0 the divisor returns to 1 after currentAmount has already used the original
        // j. For example, with j 100 and tradeCountC 5000 the outer plate value is 5000.0 rather
        // than 50.0.
        if (quote.getSecurity().getIndex() == 0) {
            j = 1;
        }
        // Float division keeps fractions, e.g. tradeCountC 150 over j 100 gives 1.5 before the
        // two-decimal formatting.
        view.outerPlateText.setText(StringUtils.formatNumberDecimals((new StringBuilder()).append((float) realtime.getTradeCountC() / (float) j).toString(), 2));
        view.outerPlateText.setTextColor(-59625);
        view.earningsRatioText.setText(StringUtils.formatNumberDecimals((new StringBuilder()).append(realtime.getTradeCountD() / (float) j).toString(), 2));
        view.earningsRatioText.setTextColor(-15212288);
        // A zero volumeValue shows "--"; otherwise it is formatted as an integer first.
        if (StringUtils.isZero(view.volumeValue)) {
            view.floatShareText.setText("--");
        }
        else {
            String s1 = StringUtils.formatNumberDecimals(StockInfoMessage.FORMAT_INT.format(view.volumeValue), 2);
            view.floatShareText.setText(s1);
        }
        view.floatShareText.setTextColor(-859136);
        view.invalidate();
    }
}
