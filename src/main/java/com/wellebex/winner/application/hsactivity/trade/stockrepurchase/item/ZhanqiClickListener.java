/*
 * Opens a date picker with the extension view's context each time its end-date field is tapped,
 * and passes that field to the picker.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;

import com.wellebex.winner.util.StringUtils;

final class ZhanqiClickListener implements View.OnClickListener {
	final RepurchaseZhanqiView zhanqiView;

	ZhanqiClickListener(RepurchaseZhanqiView zhanqiView) {
		this.zhanqiView = zhanqiView;
	}

	@Override
	public void onClick(View view) {
		StringUtils.showDatePicker(zhanqiView.context, zhanqiView.endDateEdit);
	}
}
