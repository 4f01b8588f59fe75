package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

/**
 * The clear button of TradeBusinessEntrustView's code: empties the code, whose watcher then
 * resets the form.
 */
final class AdapterSetRunnable implements View.OnClickListener {
	private final TradeBusinessEntrustView view;

	AdapterSetRunnable(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (!TextUtils.isEmpty(view.codeInput.getText())) {
			view.codeInput.setText("");
		}
	}
}
