/*
 * Applies a push message to the head view's cached stock and labels once the message loads that
 * stock's security. Price, open, high, low, volume and turnover are written to the labels and
 * mirrored into the shared static ColligateHeadView.CACHE. If the load fails, neither the stock,
 * the labels nor the cache change.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;

import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

final class HeadViewUpdate implements Runnable {

    final ColligateHeadView view;

    final PushMessage             push;

    HeadViewUpdate(ColligateHeadView view, PushMessage message) {
        this.view = view;
        push = message;
    }

    @Override
	public final void run() {
        if (!push.loadSecurity(view.stock.getSecurity())) {
            return;
        }
        view.stock.setPrice(push.getNewPrice());
        // The price is set and the cached percent is cleared before updateViews reads the stock.
        view.stock.setCachedPercent(null);
        view.updateViews(view.stock);
        view.openPriceView.setText(push.getOpenPriceText());
        ColligateHeadView.CACHE.setWidth(push.getOpenPrice());
        // The open, high and low colors, in both the label and CACHE, change only when that price
        // and the previous close are positive. Otherwise the earlier colors remain.
        if (push.getOpenPrice() > 0 && view.stock.getPrevClose() > 0) {
            view.openPriceView.setTextColor(ColorUtils.getPriceColor(push.getOpenPrice(), view.stock.getPrevClose()));
            ColligateHeadView.CACHE.setType(ColorUtils.getPriceColor(push.getOpenPrice(), view.stock.getPrevClose()));
        }
        view.lastCloseView.setText(view.stock.getFormattedPrevClose());
        view.lastCloseView.setTextColor(Color.WHITE);
        view.highestView.setText(push.getHighPriceText());
        ColligateHeadView.CACHE.setHeight(push.getHighPrice());
        if (push.getHighPrice() > 0 && view.stock.getPrevClose() > 0) {
            view.highestView.setTextColor(ColorUtils.getPriceColor(push.getHighPrice(), view.stock.getPrevClose()));
            ColligateHeadView.CACHE.setCount(ColorUtils.getPriceColor(push.getHighPrice(), view.stock.getPrevClose()));
        }
        view.lowestView.setText(push.getLowPriceText());
        ColligateHeadView.CACHE.setStep(push.getLowPrice());
        if (push.getLowPrice() > 0 && view.stock.getPrevClose() > 0) {
            view.lowestView.setTextColor(ColorUtils.getPriceColor(push.getLowPrice(), view.stock.getPrevClose()));
            ColligateHeadView.CACHE.setIndex(ColorUtils.getPriceColor(push.getLowPrice(), view.stock.getPrevClose()));
        }

        // The divisor starts as the security's scale from NumberListUtil, with 0 replaced by 1.
        // Security id 9729, and ids accepted by StringUtils.isMarket2000, use the push message's
        // volume unit instead.
        int handUnit = NumberListUtil.getScale(view.stock.getSecurity());
        // 判断手的基数是否为0
        if (handUnit == 0)
            handUnit = 1;
        if (view.stock.getSecurityId() == 9729 || StringUtils.isMarket2000(view.stock.getSecurityId()) == true) {
            handUnit = push.getVolumeUnit();
        }
        // For example, volume 56000 with divisor 100 gives 560 hands. The same formatted text is
        // shown and cached.
        long hands = push.getVolume() / handUnit;
        view.totalAmountView.setText(StringUtils.formatNumberDecimals(String.valueOf(hands), 2));
        ColligateHeadView.CACHE.setLabel(StringUtils.formatNumberDecimals(String.valueOf(hands), 2));
        view.totalAmountView.setTextColor(-859136);

        // Turnover text is computed from the view's totalAmount, and identical text goes into
        // CACHE.
        view.turnoverView.setText(push.getVolumeRateText(view.totalAmount));// 换手率
        ColligateHeadView.CACHE.setUnit(push.getVolumeRateText(view.totalAmount));
        view.turnoverView.setTextColor(-859136);
        view.invalidate();
    }
}
