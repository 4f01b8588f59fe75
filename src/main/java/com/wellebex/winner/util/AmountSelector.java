/*
 * Links an input field, a result field and a set of amount buttons, where each bound button
 * carries a divisor. The result shows the input divided by that divisor, counted in whole lots of
 * multiple. Button taps and input edits go through the listener and watcher classes, which read
 * and write this object's package-private fields. Tapping or editing the result view clears the
 * selection.
 */
package com.wellebex.winner.util;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

public final class AmountSelector {
    TextView inputView;
    /**
     * Lot size. It starts at 1, so the result is the plain integer quotient until setMultiple is
     * called; a value of 0 would make the long division in updateResult throw ArithmeticException.
     */
    int multiple = 1;
    TextView resultView;
    Button selectedButton;
    /**
     * Maps a button's view id to its divisor. Only positive values are stored, so a lookup
     * returning 0 marks an id that was never bound.
     */
    SparseIntArray buttonValues = new SparseIntArray();
    private View.OnClickListener clickListener = new AmountButtonClickListener(this);

    // Shows the input divided by ratio, rounded down to a whole multiple, or 0
    static void updateResult(AmountSelector selector, int ratio) {
        String text = selector.inputView.getText().toString();
        if (!"--".equals(text) && text != null && !StringUtils.isBlank(text) && StringUtils.isFloatNumeric(text)) {
            // The float is truncated before the integer division. Example: input "1050.9" with
            // multiple 100 and ratio 2 gives 1050 / 200 = 5, shown as "500"; input "150" gives 0
            // and shows "0". Input that is "--", blank or not numeric leaves the result unchanged.
            long count = Float.valueOf(Float.parseFloat(text)).longValue() / (selector.multiple * ratio);
            if (count > 0) {
                selector.resultView.setText(String.valueOf(count * selector.multiple));
                return;
            }
            selector.resultView.setText("0");
        }
    }

    public final void reset() {
        if (this.resultView != null) {
            this.resultView.setText("");
        }
        if (this.selectedButton != null) {
            this.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
            this.selectedButton = null;
        }
    }

    public final void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public final void bindButton(View view, int buttonId, int value) {
        // A non-positive value leaves the button without a click listener and out of the map.
        if (value > 0) {
            ((Button) view.findViewById(buttonId)).setOnClickListener(this.clickListener);
            this.buttonValues.put(buttonId, value);
        }
    }

    public final void setInputView(TextView textView) {
        this.inputView = textView;
        if (this.inputView != null) {
            this.inputView.addTextChangedListener(new InputTextWatcher(this));
        }
    }

    public final void setResultView(TextView textView) {
        this.resultView = textView;
        // Unlike setInputView, this has no null check, so a null view throws when the listeners
        // are attached.
        this.resultView.setOnClickListener(new ClearClickListener(this));
        this.resultView.addTextChangedListener(new ResultTextWatcher(this));
    }
}
