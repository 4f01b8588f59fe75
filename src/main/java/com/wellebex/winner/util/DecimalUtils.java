/*
 * Rounds values, given as objects or strings, to a fixed number of decimal places with half-up
 * rounding and returns them as text.
 */
package com.wellebex.winner.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public final class DecimalUtils {

    public static String formatAmount(Object price) {
        Object p = price;
        // A Double 2.345 becomes the text 2.345 and rounds to 2.35; null or an empty string gives
        // 0.00.
        if (price == null || "".equals(price)) {
            p = "0.00";
        }
        return new BigDecimal(p.toString()).setScale(2,
                BigDecimal.ROUND_HALF_UP).toString();
    }
    
    public static String formatScale(String priceStr, int scale) {
       if (TextUtils.isEmpty(priceStr)) {
           return "";
       }
       
       BigDecimal priceDecimal = new BigDecimal(priceStr);
       priceDecimal = priceDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
       return priceDecimal + "";
   }
}
