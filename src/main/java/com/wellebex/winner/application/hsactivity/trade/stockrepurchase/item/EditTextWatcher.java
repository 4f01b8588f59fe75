package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the text of one row's amount field in the adapter's inputValues and reports every change
 * to the adapter's callback.
 */
final class EditTextWatcher implements TextWatcher {
	final RepurchaseEditAdapter adapter;
	final int position;

	EditTextWatcher(RepurchaseEditAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		adapter.inputValues.put(position, editable.toString());
		if (adapter.callback != null) {
			adapter.callback.onItemsChanged(adapter.inputValues);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
