/*
 * Runnable that fills the colligate head view from a realtime quote and a cached security quote.
 * It writes the open, previous close, high, low, volume and turnover texts. Each value shown is
 * also stored into the static ColligateHeadView.CACHE, so that shared cache reflects the most
 * recent head update. Price colors come from comparing each price with the previous close, and the
 * view is invalidated at the end.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;

final class ColligateHeadUpdater implements Runnable{
    final DecimalFormat formatter;
    final ColligateHeadView headView;
    final RealtimeQuote quote;
    final SecurityQuote info;
    ColligateHeadUpdater(ColligateHeadView headView, DecimalFormat formatter, RealtimeQuote quote,
            SecurityQuote info) {
        this.headView=headView;
        this.formatter=formatter;
        this.quote=quote;
        this.info=info;
    }
    @Override
    public final void run() {

        headView.updateViews(headView.stock);
        headView.openPriceView.setText(formatter.format((quote.getOpenPrice())));
        ColligateHeadView.CACHE.setWidth(quote.getOpenPrice());
        // The color is applied only when both prices are positive. With a zero price on either
        // side, the view and CACHE keep the color from an earlier run.
        if (quote.getOpenPrice() > 0 && info.getPrevClose() > 0) {
            headView.openPriceView.setTextColor(ColorUtils.getPriceColor(quote.getOpenPrice(), info
                    .getPrevClose()));
            ColligateHeadView.CACHE.setType(ColorUtils.getPriceColor(quote.getOpenPrice(), info
                    .getPrevClose()));
        }
        headView.lastCloseView.setText(info.getFormattedPrevClose());
        headView.lastCloseView.setTextColor(Color.WHITE);

        headView.highestView.setText(formatter.format((quote.getHighPrice())));
        ColligateHeadView.CACHE.setHeight(quote.getHighPrice());
        if (quote.getHighPrice() > 0 && info.getPrevClose() > 0) {
            headView.highestView.setTextColor(ColorUtils.getPriceColor(quote.getHighPrice(), info
                    .getPrevClose()));
            ColligateHeadView.CACHE.setCount(ColorUtils.getPriceColor(quote.getHighPrice(), info
                    .getPrevClose()));
        }
        // 最低
        headView.lowestView.setText(formatter.format((quote.getLowPrice())));
        ColligateHeadView.CACHE.setStep(quote.getLowPrice());
        if (quote.getLowPrice() > 0 && info.getPrevClose() > 0) {
            headView.lowestView.setTextColor(ColorUtils.getPriceColor(quote.getLowPrice(), info
                    .getPrevClose()));
            ColligateHeadView.CACHE.setIndex(ColorUtils.getPriceColor(quote.getLowPrice(), info
                    .getPrevClose()));
        }
        String value = "0";
        // The volume divisor normally comes from the security info scale. Security id 9729, and
        // ids accepted by isMarket2000, use the quote's entry precision instead.
        int numberScale = NumberListUtil.getScale(quote.getSecurityInfo());
        if (info.getSecurityId() == 9729
                || StringUtils.isMarket2000(info.getSecurityId())) {
            numberScale = quote.getEntryPrecision();
        }

        // A scale of 0 is replaced by 1 so the division below cannot throw ArithmeticException.
        if(numberScale==0){
         	numberScale=1;
         }
         // Integer division truncates, so a volume of 123456 with scale 100 gives 1234.
         long numberTimes=quote.getVolume() / numberScale;

        value = StringUtils.formatWithUnit(String.valueOf(numberTimes), 2);
        headView.totalAmountView.setText(value);
        ColligateHeadView.CACHE.setLabel(value);
        headView.totalAmountView.setTextColor(0xFFF2E400);
        // getVolumeRateText is called separately for the view and for the cache, both with
        // headView.totalAmount.
        headView.turnoverView.setText(quote.getVolumeRateText(headView.totalAmount));
        ColligateHeadView.CACHE.setUnit(quote.getVolumeRateText(headView.totalAmount));
        headView.turnoverView.setTextColor(0xFFF2E400);

        // The redraw is requested only after every text and color above, including the cache
        // copies, has been set.
        headView.invalidate();
    }
}
