/*
 * Listens for selections on the cash registration spinner, moves the shared fundInfo cursor to the
 * chosen position, and copies that record's fund name into nameText and its fund company into
 * accountCode.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.a.c.a.a.i.entrust.FundNameQueryRequest;

/**
 * 现金宝登记界面spinner选择监听器
 */
final class CashRegisterSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	/**
	 * 现金宝登记
	 */
	final CashRegisterActivity activity;

	/**
	 * 现金宝登记界面spinner监听器
	 * @param activity 现金宝登记
	 */
	CashRegisterSpinnerSelectListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		FundNameQueryRequest fundNameQueryRequest = this.activity.fundInfo;
		// fundInfo stays null until a 7413 response has been parsed, so a selection made before
		// then changes nothing.
		if (fundNameQueryRequest != null) {
			// Spinner positions match record indexes because the adapter was filled in record
			// order.
			fundNameQueryRequest.setIndex(position);
			activity.nameText.setText(this.activity.fundInfo.getFundName());
			activity.accountCode = this.activity.fundInfo.getFundCompany();
		}
	}

	public final void onNothingSelected(AdapterView<?> adapterView) {}
}
