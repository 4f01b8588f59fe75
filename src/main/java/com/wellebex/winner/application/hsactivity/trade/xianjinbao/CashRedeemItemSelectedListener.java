/*
 * When a product is chosen, moves fundInfo to that position, copies its name, company and code
 * into the redeem screen, then requests the sellable amount.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

final class CashRedeemItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final CashRedeemActivity activity;

	CashRedeemItemSelectedListener(CashRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// A selection made while fundInfo is still null, before any 7413 reply has arrived, is
		// ignored.
		if (activity.fundInfo != null) {
			activity.fundInfo.setIndex(pos);
			activity.nameText.setText(activity.fundInfo.getFundName());
			activity.accountCode = activity.fundInfo.getFundCompany();
			activity.fundCode = activity.fundInfo.getFundCode();

			// Runs only after fundCode and accountCode are updated, so the request uses the newly
			// chosen product.
			CashRedeemActivity.requestEnableAmount(activity);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
