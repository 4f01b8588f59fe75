/*
 * Watches the merge amount field. When its text contains an ASCII letter, it toasts that a number
 * is required and empties the field. The updating flag stops the text changes it causes itself
 * from repeating the toast until valid text is seen again.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;
import android.text.TextWatcher;

final class FundMergeAmountWatcher implements TextWatcher {
	final FundMergeActivity activity;
	/**
	 * True while the watcher is rewriting the field after rejecting letters; it is reset on the
	 * next change that contains no letters.
	 */
	boolean updating;

	FundMergeAmountWatcher(FundMergeActivity activity) {
		this.activity = activity;
		this.updating = false;
	}

	public final void afterTextChanged(Editable s) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean valid = true;
		// The pattern is case-insensitive and spans line breaks, so "12a" and "12A" are rejected
		// while "12.5" passes.
		if (s != null && s.toString().matches("(?is).*[a-z].*")) {
			valid = false;
		}
		if (!valid) {
			if (updating)
				return;

			updating = true;
			CharSequence text;
			// Whatever is set here is replaced by the empty text set at the end of this branch.
			// The intermediate setText re-enters this method, where updating makes it return early
			// if letters remain.
			if (count == 1) {
				text = "";
			} else {
				text = s.subSequence(0, count - 1);
			}
			activity.amountEdit.setText(text);
			Editable editable = activity.amountEdit.getText();
			int len = editable.length();
			activity.amountEdit.setSelection(len);
			activity.showToast("请输入数字!");
			activity.amountEdit.setText("");
		} else {
			updating = false;
		}
	}
}
