/*
 * Copies the amount field into the into-amount field as the user types. It divides the amount by
 * the activity's exchange rate only when the money-type spinner is at position 0, the text parses
 * as a decimal and `exchangeRate` is set; otherwise it copies the text unchanged. The amount is
 * read from the page's amount widget, not from the `charSequence` argument. An empty amount leaves
 * the into-amount field as it was.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

final class AmountTextWatcher implements TextWatcher {
    final GoldIntoApplyActivity activity;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    AmountTextWatcher(GoldIntoApplyActivity goldIntoApplyActivity) {
        this.activity = goldIntoApplyActivity;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String amountText = this.activity.getEntrustPage().getView(TradeColumn.amount).getEditableText().toString();
        if (!TextUtils.isEmpty(amountText)) {
            // If any one of these three conditions holds, the conversion is skipped and the raw
            // text is shown.
            if (this.activity.getEntrustPage().getSpinner(TradeColumn.moneytype).getSelectedItemPosition() != 0 || !StringUtils.isDoubleNumeric(amountText) || this.activity.exchangeRate == null) {
                CharSequence valueOf = String.valueOf(amountText);
                this.activity.getEntrustPage().getView(TradeColumn.intoAmount).setText(valueOf);
                return;
            }
            // Both strings are parsed as floats before dividing. For example, amount "100" with
            // rate "8" gives 12.5, which is then passed through `DecimalUtils.formatAmount`.
            CharSequence formatAmount = DecimalUtils.formatAmount(String.valueOf(Float.valueOf(amountText).floatValue() / Float.valueOf(this.activity.exchangeRate).floatValue()));
            this.activity.getEntrustPage().getView(TradeColumn.intoAmount).setText(formatAmount);
        }
    }
}
