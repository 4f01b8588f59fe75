/*
 * Resets the available amount to "--" on every code change. A trimmed code of exactly six
 * characters shows a progress dialog and sends a code query to the activity's handler; any other
 * length clears the fund name and amount fields.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.net.TradeRequests;

final class FundMergeCodeListener implements CodeInputListener {
	final FundMergeActivity activity;

	FundMergeCodeListener(FundMergeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onTextChanged(CharSequence code) {
		this.activity.availableAmountEdit.setText("--");
		String codeStr = code.toString();
		if (codeStr == null || codeStr.trim().length() != 6) {
			this.activity.fundNameEdit.setText("");
			this.activity.amountEdit.setText("");
		} else {
			this.activity.showProgressDialog();
			TradeRequests.queryByCode(this.activity.handler, 4, codeStr);
		}
	}
}
