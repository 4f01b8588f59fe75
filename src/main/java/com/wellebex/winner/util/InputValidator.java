/*
 * Checks trade form text and maps each problem to a string resource id, returning 0 when the text
 * passes. Each method runs the same steps: an empty check, a character check, a parse, then a zero
 * band of plus or minus 0.0001 and a sign check. Price and balance accept a decimal point; amount
 * and protocol accept digits only.
 */
package com.wellebex.winner.util;

import com.wellebex.stockwinner.hbtjs.R;

public final class InputValidator {
    public static int validatePrice(String str) {
        if (StringUtils.isEmpty((CharSequence) str)) {
            return R.string.priceisnull;
        }
        // Splitting on the dot lets "12.50" pass as the parts "12" and "50". Text with several
        // dots, such as "1.2.3", passes this loop but then makes parseDouble throw, which returns
        // the error resource.
        for (String part : str.split("\\.")) {
            if (!StringUtils.isDigitsOnly(part)) {
                return R.string.priceiserror;
            }
        }
        try {
            double parseDouble = Double.parseDouble(str);
            // Values strictly between -0.0001 and 0.0001 count as zero, so "0.00001" gets the zero
            // message while "0.0001" is valid.
            if (parseDouble < 1.0E-4d && parseDouble > -1.0E-4d) {
                return R.string.priceiszero;
            }
            if (parseDouble > -1.0E-4d) {
                return 0;
            }
            return R.string.priceisnegative;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return R.string.priceiserror;
        }
    }

    public static int validateBalance(String str) {
        if (StringUtils.isEmpty((CharSequence) str)) {
            return R.string.balanceisnull;
        }
        for (String part : str.split("\\.")) {
            if (!StringUtils.isDigitsOnly(part)) {
                return R.string.balanceiserror;
            }
        }
        try {
            double parseDouble = Double.parseDouble(str);
            if (parseDouble < 1.0E-4d && parseDouble > -1.0E-4d) {
                return R.string.balanceiszero;
            }
            if (parseDouble > -1.0E-4d) {
                return 0;
            }
            return R.string.balanceisnegative;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return R.string.balanceiserror;
        }
    }

    public static int validateAmount(String str) {
        if (StringUtils.isEmpty((CharSequence) str)) {
            return R.string.amountisnull;
        }
        // Unlike price, no dot is allowed here, so "1.5" is rejected with the error message before
        // any parsing.
        if (!StringUtils.isDigitsOnly(str)) {
            return R.string.amountiserror;
        }
        try {
            double doubleValue = Double.valueOf(Double.parseDouble(str)).doubleValue();
            // Outside the zero band, the sign alone decides between valid (0) and the negative
            // message.
            if (doubleValue <= -1.0E-4d || doubleValue >= 1.0E-4d) {
                return doubleValue > -1.0E-4d ? 0 : R.string.amountisnegative;
            }
            return R.string.amountiszero;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return R.string.amountiserror;
        }
    }

    /**
     * Same steps and bounds as validateAmount, with the protocol messages.
     */
    public static int validateProtocol(String str) {
        if (StringUtils.isEmpty((CharSequence) str)) {
            return R.string.protocolisnull;
        }
        if (!StringUtils.isDigitsOnly(str)) {
            return R.string.protocoliserror;
        }
        try {
            double doubleValue = Double.valueOf(Double.parseDouble(str)).doubleValue();
            if (doubleValue <= -1.0E-4d || doubleValue >= 1.0E-4d) {
                return doubleValue > -1.0E-4d ? 0 : R.string.protocolisnegative;
            }
            return R.string.protocoliszero;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return R.string.protocoliserror;
        }
    }
}
