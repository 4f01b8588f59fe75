/*
 * Cleans up the balance text after every change: it cuts the amount to two decimal places, puts a
 * 0 before a lone dot, and shrinks text that starts with 0 without a following dot down to just 0.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {

	final BankSecuritiesActivity activity;

	AmountTextWatcher(BankSecuritiesActivity bankSecuritiesActivity) {
		activity = bankSecuritiesActivity;
	}

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		// More than two characters after the dot are cut off; for "12.345", indexOf gives 2 and
		// 6-1-2=3, so the text becomes "12.34" with the cursor at the end.
		if (charsequence.toString().contains(".") && (charsequence.length() - 1) - charsequence.toString().indexOf(".") > 2) {
			charsequence = charsequence.toString().subSequence(0, charsequence.toString().indexOf(".") + 3);
			activity.balanceEdit.setText(charsequence);
			activity.balanceEdit.setSelection(charsequence.length());
		}
		if (charsequence.toString().trim().substring(0).equals(".")) {
			charsequence = (new StringBuilder("0")).append(charsequence).toString();
			activity.balanceEdit.setText(charsequence);
			activity.balanceEdit.setSelection(2);
		}
		// This check reads the possibly rewritten charsequence, so "05" or "0123" becomes "0",
		// while "0." keeps its dot.
		if (charsequence.toString().startsWith("0")
				&& charsequence.toString().trim().length() > 1
				&& !charsequence.toString().substring(1, 2).equals(".")) {
			activity.balanceEdit.setText(charsequence.subSequence(0, 1));
			activity.balanceEdit.setSelection(1);
		}
	}
}
