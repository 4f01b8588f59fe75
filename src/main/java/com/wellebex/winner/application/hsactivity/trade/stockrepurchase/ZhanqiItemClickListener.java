/*
 * Opens RepurchaseZhanqiEntrustPage for the clicked row. The row index in the view's tag moves the
 * activity's response cursor, and that row's contract_id, exchange_type and real_date_back are
 * passed as extras.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

final class ZhanqiItemClickListener implements View.OnClickListener {
	final RepurchaseZhanqiActivity activity;

	ZhanqiItemClickListener(RepurchaseZhanqiActivity repurchaseZhanqiActivity) {
		this.activity = repurchaseZhanqiActivity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must hold an Integer; a null tag throws on unboxing. The index is kept in
		// currentStep and the cursor stays on that row after this call.
		activity.currentStep = (Integer) v.getTag();
		activity.response.setIndex(activity.currentStep);

		Intent intent = new Intent();
		intent.setClass(activity, RepurchaseZhanqiEntrustPage.class);
		intent.putExtra("contract_id", activity.response.getString("contract_id"));
		intent.putExtra("exchange_type", activity.response.getString("exchange_type"));
		// The extra key is date, not the response field name real_date_back.
		intent.putExtra("date", activity.response.getString("real_date_back"));
		activity.startActivity(intent);
	}
}
