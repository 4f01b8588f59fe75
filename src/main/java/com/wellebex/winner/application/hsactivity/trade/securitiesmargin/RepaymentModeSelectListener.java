/*
 * Switches XianJinHaiKuanActivity between its two repayment modes. Either mode first disables the
 * contract spinner, so isContractSpinnerEnabled stays false until a contract list with records
 * re-enables it.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.trade.message.FundBalanceRequest;
import com.wellebex.winner.net.TradeRequests;

final class RepaymentModeSelectListener implements
    AdapterView.OnItemSelectedListener {
private final XianJinHaiKuanActivity activity;

RepaymentModeSelectListener(XianJinHaiKuanActivity activity) {
	this.activity = activity;
}

@Override
public final void onItemSelected(AdapterView<?> parent, View view,
		int position, long id) {
	// Id 0 is the first spinner entry: the contract list is emptied, the owed and transferable
	// amounts show "--", and the balance reply refills them where its values are non-blank.
	if (0L == id) {
		this.activity.contractNoSpinner.setEnabled(false);
		if (this.activity.contractAdapter != null) {
			this.activity.contractAdapter.clear();
			this.activity.contractAdapter.notifyDataSetChanged();
		}
		this.activity.repayAmountView.setText("--");
		this.activity.transferAmountView.setText("--");

		// 查询信用账户信息
		FundBalanceRequest request = new FundBalanceRequest();
		request.setMoneyType("");
		TradeRequests.sendRequestWithFlag(request,
				this.activity.resultHandler, false);
	} else {
		this.activity.contractNoSpinner.setEnabled(false);
		this.activity.queryContracts();
	}
}

@Override
public final void onNothingSelected(AdapterView<?> parent) {
}
}
