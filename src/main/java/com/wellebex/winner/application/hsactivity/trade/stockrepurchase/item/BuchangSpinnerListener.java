package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

final class BuchangSpinnerListener implements AdapterView.OnItemSelectedListener {
	final RepurchaseBuchangView buchangView;

	BuchangSpinnerListener(RepurchaseBuchangView buchangView) {
		this.buchangView = buchangView;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterview, View view, int i,
			long l) {
		// The first spinner entry disables amount entry and shows the add button.
		// Any other entry enables entry and hides the button. Every selection clears the amount.
		buchangView.chaseEdit.setEnabled(i != 0);
		buchangView.addButton.setVisibility(i == 0 ? View.VISIBLE : Button.GONE);
		buchangView.chaseEdit.setText("");
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterview) {
	}
}
