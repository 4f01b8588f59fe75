package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

/**
 * The code of TradeBusinessEntrustView: a full code is looked up as one product, a shorter one
 * fills the suggestions; either way the screen forgets its security.
 */
final class CodeInputListener implements com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener {
	private final TradeBusinessEntrustView view;

	CodeInputListener(TradeBusinessEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		// Writing the loaded security's name back into the field starts no lookup.
		if (view.updating || (view.securityInfo != null
				&& view.securityInfo.getSecurityName().equals(text.toString()))) {
			return;
		}
		if (text.toString().trim().length() > view.codeMaxLength) {
			return;
		}
		if (text.length() == view.codeMaxLength) {
			TradeBusinessEntrustView.markQueryPending(view);
			view.codeInput.setAdapter(null);
			view.codeInput.setDropDownHeight(0);
			view.reset(false);
			view.stockCode = "";
		} else {
			view.codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
		}
		if (text.length() > 0) {
			view.submitQuery(text);
		}
		if (view.callback != null) {
			view.callback.onStockReset();
		}
	}
}
