/*
 * Whenever a quote row gains focus, passes that focus on to the row's name text view; losing focus
 * does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import android.view.View;

/**
 * 选中回调
 * 
 */
final class CustomerQuoteFocusListener implements View.OnFocusChangeListener {
	final CustomerQuoteView itemView;

	CustomerQuoteFocusListener(CustomerQuoteView view) {
		this.itemView = view;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			this.itemView.nameView.requestFocus();
	}
}
