/*
 * Watches the amount field and, when its text contains any Latin letter, cuts and then empties the
 * field and shows a toast asking for digits.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.text.Editable;
import android.text.TextWatcher;

/** Rejects letters typed into the amount field and asks for digits. */
final class DigitInputWatcher implements TextWatcher {
    final FundPanHouZhuanHuanActivity activity;

    // Set while the watcher itself rewrites the text, to ignore its own changes
    boolean guard;

    DigitInputWatcher(FundPanHouZhuanHuanActivity activity) {
        this.activity = activity;
        this.guard = false;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s,
                                        int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s,
                                    int start, int before, int count) {
        // The regex matches any text holding a Latin letter in either case; text without one
        // clears the guard and returns.
        if ((s == null)
                || (!s.toString().matches(
                "(?is).*[a-z].*"))) {
            this.guard = false;
            return;
        }
        if (this.guard) {
            return;
        }
        this.guard = true;
        // Count 1 empties the field; otherwise the first count - 1 characters of s are kept, e.g.
        // count 3 keeps two. This setText re-enters the method, and the guard stops that call from
        // handling it again.
        this.activity.amountEt.setText(count == 1 ? "" : s
                .subSequence(0, count - 1));
        Editable editable = this.activity.amountEt.getText();
        this.activity.amountEt.setSelection(editable.length());
        this.activity.showToast("请输入数字!");
        // Clearing the field re-enters with empty text, which has no letter and so resets guard to
        // false.
        this.activity.amountEt.setText("");
    }
}
