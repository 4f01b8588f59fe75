package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;

import com.wellebex.winner.util.StringUtils;

final class PersonClickListener implements View.OnClickListener {
	final RepurchasePersonView personView;

	PersonClickListener(RepurchasePersonView personView) {
		this.personView = personView;
	}

	@Override
	public void onClick(View view) {
		// endDateEdit is the field PersonTextWatcher sends as the back date.
		StringUtils.showDatePicker(personView.context, personView.endDateEdit);
	}
}
