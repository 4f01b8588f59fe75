/*
 * Handles the buttons of the order entry form. The price and quantity step buttons rewrite their
 * text fields in place, tapping the quantity field shows a hint toast, and the submit button hands
 * off to the activity's confirmEntrust. Price steps keep the number of decimals the user typed and
 * quantity steps move by 1000. Text that fails to parse leaves the field unchanged, and a downward
 * step never writes a value at or below zero.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

import java.text.DecimalFormat;

final class EntrustButtonClickListener implements View.OnClickListener {
    final NewthridmarketEntrustBaseActivity activity;

    EntrustButtonClickListener(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.price_add_bt:
                String price = this.activity.priceEdit.getText().toString();
                // A price without a dot is treated as a whole number and stepped by 1, e.g. "12"
                // becomes "13".
                if (price.indexOf(".") == -1) {
                    int numVal;
                    try {
                        numVal = Integer.parseInt(price);
                    } catch (NumberFormatException e) {
                        // Empty or non-numeric text, or a value outside int range, aborts the step
                        // without touching the field.
                        e.printStackTrace();
                        return;
                    }
                    numVal = numVal + 1;
                    this.activity.priceEdit.setText(String.valueOf(numVal));
                    return;
                }
                if (price.indexOf(".") != -1) {
                    double dval;
                    try {
                        dval = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                    int dotPos = price.indexOf(".");
                    // Step by one unit of the last decimal place shown
                    int frac = price.length() - dotPos - 1;
                    String text;
                    switch (frac) {
                        case 1:
                            dval += 0.1;
                            // The fixed pattern hides the binary rounding error of the double sum
                            // and keeps the same number of decimals as the input.
                            text = new DecimalFormat("0.0").format(dval);
                            break;
                        case 2:
                            dval += 0.01;
                            text = new DecimalFormat("0.00").format(dval);
                            break;
                        case 3:
                            dval += 0.001;
                            text = new DecimalFormat("0.000").format(dval);
                            break;
                        case 4:
                            dval += 0.0001;
                            text = new DecimalFormat("0.0000").format(dval);
                            break;
                        default:
                            // Five or more decimals, or a trailing dot such as "3." (frac 0),
                            // leave the text as it was.
                            text = price;
                            break;
                    }
                    this.activity.priceEdit.setText(text);
                    return;
                }
                break;

            case R.id.price_reduce_bt:
                price = this.activity.priceEdit.getText().toString();
                if (price.indexOf(".") == -1) {
                    int numVal;
                    try {
                        numVal = Integer.parseInt(price);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                    numVal = numVal - 1;
                    // Stepping down from "1" would give 0, which is not written, so the field
                    // stays at "1".
                    if (numVal > 0) {
                        this.activity.priceEdit.setText(String.valueOf(numVal));
                    }
                    return;
                }
                if (price.indexOf(".") != -1) {
                    double dval;
                    try {
                        dval = Double.parseDouble(price);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                    int dotPos = price.indexOf(".");
                    int frac = price.length() - dotPos - 1;
                    String text, decimalPattern;
                    // A step that would not leave a positive price keeps the current text
                    switch (frac) {
                        case 1:
                            dval -= 0.1;
                            // For example, "0.1" minus 0.1 gives 0.0, which fails this check, so
                            // "0.1" is kept.
                            if (dval > 0.0) {
                                decimalPattern = "0.0";
                                text = new DecimalFormat(decimalPattern).format(dval);
                            } else text = price;
                            break;
                        case 2:
                            dval -= 0.01;
                            if (dval > 0.0) {
                                decimalPattern = "0.00";
                                text = new DecimalFormat(decimalPattern).format(dval);
                            } else text = price;
                            break;
                        case 3:
                            dval -= 0.001;
                            if (dval > 0.0) {
                                decimalPattern = "0.000";
                                text = new DecimalFormat(decimalPattern).format(dval);
                            } else text = price;
                            break;
                        case 4:
                            dval -= 0.0001;
                            if (dval > 0.0) {
                                decimalPattern = "0.0000";
                                text = new DecimalFormat(decimalPattern).format(dval);
                            } else text = price;
                            break;
                        default:
                            text = price;
                            break;
                    }
                    this.activity.priceEdit.setText(text);
                    return;
                }
                break;

            case R.id.numberadd_bt:
                String value = this.activity.amountEdit.getText().toString().trim();
                int numVal;
                try {
                    numVal = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                // Quantity moves in steps of 1000, e.g. "500" becomes "1500"; trim lets
                // surrounding spaces still parse.
                numVal = numVal + 1000;
                this.activity.amountEdit.setText(String.valueOf(numVal));
                return;

            case R.id.numberreduce_bt:
                value = this.activity.amountEdit.getText().toString().trim();
                try {
                    numVal = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                numVal = numVal - 1000;
                // Going down from 1000 or less gives zero or less, so the field is left as it was,
                // e.g. "800" stays "800".
                if (numVal > 0) {
                    this.activity.amountEdit.setText(String.valueOf(numVal));
                }
                return;

            case R.id.number_et:
                // Tapping the quantity field only shows a fixed hint toast about digit limits and
                // does not change its text.
                this.activity.showToast("深圳数量位数不能超过９位，上海委托数量不能超过８位");
                return;

            case R.id.submit_button:
                // Submission is handed entirely to the activity's confirmEntrust.
                this.activity.confirmEntrust();
                return;

            default:
                return;
        }
    }
}
