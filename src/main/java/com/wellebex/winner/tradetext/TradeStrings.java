/*
 * Shared trade display strings: Chinese labels for price and order types, single-letter and "0"
 * codes, and the changeable defaults "1" and "0". The static block runs once at class load. It
 * sets sdkAtLeastEclair to whether the device's API level, parsed from Build.VERSION.SDK, is 5 or
 * higher, and resets the two defaults to their starting values.
 */
package com.wellebex.winner.tradetext;

import android.os.Build;

public final class TradeStrings {

    public final static CharSequence bestFiveThenLimitText = "五档即成剩转限";
    public final static CharSequence bestFiveThenCancelText = "五档即成剩转撤";
    public final static CharSequence counterpartyBestPriceText = "对手方最优价格";
    public final static CharSequence ownBestPriceText = "本方最优价格";
    public final static CharSequence immediateOrCancelText = "即时成交剩余撤销";
    public final static CharSequence fillOrKillText = "全额成交或撤销";
    public final static CharSequence limitOrderText = "限价委托";
    public final static CharSequence codeR = "R";
    public final static CharSequence codeU = "U";
    public final static CharSequence codeQ = "Q";
    public final static CharSequence codeS = "S";
    public final static CharSequence codeT = "T";
    public final static CharSequence codeV = "V";
    public final static CharSequence codeZero = "0";
    public static String defaultOne = "1";
    public static String defaultZero = "0";
    public static boolean sdkAtLeastEclair = true;

    static {
        // Integer.valueOf parses the API level string, so the flag is false only below level 5.
        if (Integer.valueOf(Build.VERSION.SDK) >= 5) {
            sdkAtLeastEclair = true;
        } else {
            sdkAtLeastEclair = false;
        }
        defaultZero = "0";
        defaultOne = "1";
    }
}
