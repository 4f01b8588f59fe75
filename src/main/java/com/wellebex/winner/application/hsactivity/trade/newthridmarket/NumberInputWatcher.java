/*
 * Watches the amount field for letters, and when one appears it resets the field and shows a toast
 * asking for digits. Only onTextChanged does any work. The filtering flag stops the field's own
 * setText calls, which re-enter this watcher at once, from repeating the reset while the text
 * still holds letters.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;
import android.text.TextWatcher;

// Rejects letters typed into the amount field.
final class NumberInputWatcher implements TextWatcher {
    final NewthridmarketEntrustBaseActivity activity;
    boolean filtering;

    NumberInputWatcher(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
        this.filtering = false;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The pattern matches an ASCII letter in either case anywhere in the text, even across
        // line breaks.
        boolean containsLetters = (s != null) && s.toString().matches("(?is).*[a-z].*");
        if (!containsLetters) {
            this.filtering = false;
            return;
        }
        if (this.filtering) {
            return;
        }
        this.filtering = true;
        // count is the number of characters just inserted, so a single typed letter gives an empty
        // prefix.
        CharSequence prefix = (count == 1) ? "" : s.subSequence(0, count - 1);
        this.activity.amountEdit.setText(prefix);
        Editable editable = this.activity.amountEdit.getText();
        this.activity.amountEdit.setSelection(editable.length());
        this.activity.showToast("请输入数字!");
        this.activity.amountEdit.setText("");
    }
}
