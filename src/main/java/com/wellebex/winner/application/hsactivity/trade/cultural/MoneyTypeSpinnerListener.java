/*
 * Recomputes the into-amount when the money type changes. It first reloads `supportMoneyTypes`
 * from the "cultural_support_moneytype" config. With fewer than two listed types, it copies the
 * amount as it is. Otherwise it applies the same rule as `AmountTextWatcher`: it divides by
 * `exchangeRate` only at spinner position 0 with a decimal amount and a set rate. Nothing happens
 * while the amount field is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

final class MoneyTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final GoldIntoApplyActivity activity;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    MoneyTypeSpinnerListener(GoldIntoApplyActivity goldIntoApplyActivity) {
        this.activity = goldIntoApplyActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        TextView textView;
        String amountText = this.activity.getEntrustPage().getView(TradeColumn.amount).getEditableText().toString();
        if (!TextUtils.isEmpty(amountText)) {
            // The list is re-read and stored on the activity on every selection, so it reflects
            // the config at that moment.
            this.activity.supportMoneyTypes = WinnerApplication.getInstance().getConfigManager().getConfig("cultural_support_moneytype").split(",");
            // `String.split` never returns null. An empty config or one without commas yields one
            // entry, so it takes this copy path. Two comma-separated entries go on to the
            // conversion check below.
            if (this.activity.supportMoneyTypes == null || this.activity.supportMoneyTypes.length <= 1) {
                this.activity.getEntrustPage().getView(TradeColumn.intoAmount).setText(amountText);
                return;
            }
            // For example, amount "100" with rate "8" at position 0 gives 12.5 before formatting.
            // Any other position, a non-numeric amount or a missing rate copies the amount
            // unchanged.
            if (this.activity.getEntrustPage().getSpinner(TradeColumn.moneytype).getSelectedItemPosition() == 0 && StringUtils.isDoubleNumeric(amountText) && this.activity.exchangeRate != null) {
                String formatAmount = DecimalUtils.formatAmount(String.valueOf(Float.valueOf(amountText).floatValue() / Float.valueOf(this.activity.exchangeRate).floatValue()));
                textView = this.activity.getEntrustPage().getView(TradeColumn.intoAmount);
                amountText = formatAmount;
            } else {
                textView = this.activity.getEntrustPage().getView(TradeColumn.intoAmount);
            }
            // Both branches share this single `setText`; `amountText` holds either the converted
            // or the raw value.
            textView.setText(amountText);
        }
    }
}
