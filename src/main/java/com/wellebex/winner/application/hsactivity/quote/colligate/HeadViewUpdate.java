package com.wellebex.winner.application.hsactivity.quote.colligate;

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
        // Pushes for a security other than the shown stock are ignored.
        if (!push.matches(view.stock.getSecurity())) {
            return;
        }
        view.stock.setStockName(push.getStockName());
        view.stock.setStockName((String) null);
        ColligateHeadView.showStock(view, view.stock);
        view.openPriceView.setText(push.getOpenPriceText());
        // Each price is written both to the view and to the static headData. Colors are updated
        // only when the price and the previous close are both positive; otherwise the old color
        // stays in both places.
        ColligateHeadView.headData.setOpenPrice(push.getOpenPrice());
        if (push.getOpenPrice() > 0 && view.stock.getPrevClosePrice() > 0) {
            view.openPriceView.setTextColor(ColorUtils.getPriceColor(push.getOpenPrice(), view.stock.getPrevClosePrice()));
            ColligateHeadView.headData.setOpenColor(ColorUtils.getPriceColor(push.getOpenPrice(), view.stock.getPrevClosePrice()));
        }
        view.lastCloseView.setText(view.stock.getPrevCloseText());
        view.lastCloseView.setTextColor(-1);
        view.highestView.setText(push.getHighPriceText());
        ColligateHeadView.headData.setHighPrice(push.getHighPrice());
        if (push.getHighPrice() > 0 && view.stock.getPrevClosePrice() > 0) {
            view.highestView.setTextColor(ColorUtils.getPriceColor(push.getHighPrice(), view.stock.getPrevClosePrice()));
            ColligateHeadView.headData.setHighColor(ColorUtils.getPriceColor(push.getHighPrice(), view.stock.getPrevClosePrice()));
        }
        view.lowestView.setText(push.getLowPriceText());
        ColligateHeadView.headData.setLowPrice(push.getLowPrice());
        if (push.getLowPrice() > 0 && view.stock.getPrevClosePrice() > 0) {
            view.lowestView.setTextColor(ColorUtils.getPriceColor(push.getLowPrice(), view.stock.getPrevClosePrice()));
            ColligateHeadView.headData.setLowColor(ColorUtils.getPriceColor(push.getLowPrice(), view.stock.getPrevClosePrice()));
        }

        int i = NumberListUtil.getHandUnit(view.stock.getSecurity());
        // 判断手的基数是否为0
        if (i == 0)
            i = 1;
        // Code type 9729 and special code types take the hand unit from the push instead,
        // replacing the value checked above.
        if (view.stock.getCodeType() == 9729 || StringUtils.isSpecialCodeType(view.stock.getCodeType()) == true) {
            i = push.getHandUnit();
        }
        // Total volume in hands, e.g. 1234500 / 100 = 12345. Long division drops any remainder.
        long l = push.getTotalVolume() / i;
        view.totalAmountView.setText(StringUtils.formatNumber(String.valueOf(l), 2));
        ColligateHeadView.headData.setVolumeText(StringUtils.formatNumber(String.valueOf(l), 2));
        view.totalAmountView.setTextColor(-859136);

        view.turnoverView.setText(push.getTurnoverRate(view.totalAmount));// 换手率
        // headData gets the same turnover text, computed from view.totalAmount.
        ColligateHeadView.headData.setTurnoverText(push.getTurnoverRate(view.totalAmount));
        view.turnoverView.setTextColor(-859136);
        view.invalidate();
    }
}
