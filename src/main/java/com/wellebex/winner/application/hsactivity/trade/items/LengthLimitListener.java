package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.EditText;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

/**
 * Passes the checked text of an input field to its entrust view, with the field it belongs to.
 */
final class LengthLimitListener implements CodeInputListener {

	final TradeEntrustMainView view;

	LengthLimitListener(TradeEntrustMainView view) {
		this.view = view;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		EditText edit = view.entrustFieldMap.get(this);
		if (edit != null) {
			view.onTextChanged(edit, text);
		}
	}
}
