package com.wellebex.winner.application.hsactivity.trade.fund;

import android.text.Editable;
import android.text.TextWatcher;

/** Rejects letters typed into the amount field and asks for digits. */
final class DigitInputWatcher implements TextWatcher {
    final FundPanHouZhuanHuanActivity activity;

    // Set while the watcher itself rewrites the text, to ignore its own changes
    boolean guard;

    DigitInputWatcher(FundPanHouZhuanHuanActivity paramFundPanHouZhuanHuanActivity) {
        this.activity = paramFundPanHouZhuanHuanActivity;
        this.guard = false;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence,
                                        int paramInt1, int paramInt2, int paramInt3) {
    }

    /**
     * Acts only when the text contains an ASCII letter, case ignored: "12a" matches, while "123"
     * and "" do not and reset guard.
     */
    @Override
    public final void onTextChanged(CharSequence paramCharSequence,
                                    int paramInt1, int paramInt2, int paramInt3) {
        if ((paramCharSequence == null)
                || (!paramCharSequence.toString().matches(
                "(?is).*[a-z].*"))) {
            this.guard = false;
            return;
        }
        // guard stops the setText calls below from re-entering while letters remain; the final
        // setText("") matches nothing and clears guard.
        if (this.guard) {
            return;
        }
        this.guard = true;
        this.activity.amountEt.setText(paramInt3 == 1 ? "" : paramCharSequence
                .subSequence(0, paramInt3 - 1));
        Editable localEditable = this.activity.amountEt.getText();
        this.activity.amountEt.setSelection(localEditable.length());
        this.activity.showToast("请输入数字!");
        // The field always ends empty, whatever was kept above.
        this.activity.amountEt.setText("");
    }
}
