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
		// amountEdit is the field PersonTextWatcher sends as the back date, so it is handed to the
		// picker along with dateEdit.
		StringUtils.showDatePicker(personView.dateEdit, personView.amountEdit);
	}
}
