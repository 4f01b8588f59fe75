/*
 * Forwards each selection in the kind spinner to RepurchaseNormalView.onKindSelected with the
 * selected position. After that, it notifies the view of a SPINNER_SELECT entrust action. Clearing
 * the selection does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

final class NormalSpinnerListener implements AdapterView.OnItemSelectedListener {
	final RepurchaseNormalView normalView;

	NormalSpinnerListener(RepurchaseNormalView normalView) {
		this.normalView = normalView;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterview, View view, int i,
			long l) {
		RepurchaseNormalView.onKindSelected(normalView, i);
		normalView.notifyAction(EntrustAction.SPINNER_SELECT);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterview) {
	}
}
