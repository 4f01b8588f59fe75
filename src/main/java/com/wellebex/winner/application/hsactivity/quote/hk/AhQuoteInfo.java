/*
 * Holds one A/H pair of quotes together with values derived for display. update computes the ratio
 * text and its color from the two prices and AHActivity.ratio, and may prefix the A-share name. It
 * then stores both quotes and a rise/fall color for each price. The getters only return what the
 * last update stored.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.ColorUtils;

import java.text.DecimalFormat;

public final class AhQuoteInfo {
    private SecurityQuote aStockInfo;
    private SecurityQuote hStockInfo;
    private int aStock;
    private int hStock;
    private String ratioText;
    private int ratioColor;

    public final SecurityQuote getAStockInfo() {
        return aStockInfo;
    }

    public final void update(SecurityQuote aStock, SecurityQuote hStock) {
        try {
            double aPrice = aStock.getPrice();
            double hPrice = hStock.getPrice();
            // A zero on either side, or an exchange rate not yet received, shows a dash placeholder,
            // so a missing price or rate never reaches the division.
            if ((aPrice != 0) && (hPrice != 0) && (AHActivity.ratio > 0)) {
                DecimalFormat format = new DecimalFormat("0.000");
                double beilv = AHActivity.ratio;
                // Example: an H price of 9, a rate of 1.2 and an A price of 10 give 9 × 1.2 / 10 =
                // 1.08. The three-decimal pattern formats this as "1.080", which takes the first
                // color.
                Double divide = hPrice * beilv / aPrice;
                this.ratioText = format.format(divide);

                // A ratio of exactly 1 takes the third color, the same one used for the dash
                // placeholder.
                if (divide > 1) {
                    this.ratioColor = 0xffff1717;
                } else if (divide < 1) {
                    this.ratioColor = 0xff17e100;
                } else {
                    this.ratioColor = 0xfff2e400;
                }
            } else {
                this.ratioText = "      -";
                this.ratioColor = 0xfff2e400;
            }

            // The prefix is written into the quote's own security object, so any other holder of
            // that object sees the changed name.
            if ((aStock.getSecurityId() & 0xFF00) == 4353) {
                aStock.getSecurity().setName("沪" + aStock.getSecurityName());
            } else if ((aStock.getSecurityId() & 0xFF00) == 4609) {
                aStock.getSecurity().setName("深" + aStock.getSecurityName());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // These assignments sit outside the try, so the quotes and price colors are stored even
        // when the block above throws NumberFormatException.
        this.aStockInfo = aStock;
        this.hStockInfo = hStock;
        this.aStock = ColorUtils.getPriceColor(aStock.getPrice(), aStock.getPrevClose());
        this.hStock = ColorUtils.getPriceColor(hStock.getPrice(), hStock.getPrevClose());
        return;
    }

    public final SecurityQuote getHStockInfo() {
        return hStockInfo;
    }

    public final String getAStockName() {
        return aStockInfo.getCode();
    }

    public final int getAColor() {
        return aStock;
    }

    public final int getHColor() {
        return hStock;
    }

    public final String getRatioText() {
        return ratioText;
    }

    public final int getRatioColor() {
        return ratioColor;
    }
}
