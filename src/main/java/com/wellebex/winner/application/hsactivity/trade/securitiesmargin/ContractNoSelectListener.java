/*
 * Fills the repayment screen's owed-amount and financing views from the contract picked in the
 * contract spinner, and stores that contract's serial number on the activity. It holds the same
 * DatasetPacket whose serial_no values were added to the spinner's adapter, so each selection
 * moves the packet's cursor to the matching record before any field is read.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.StringUtils;

final class ContractNoSelectListener implements AdapterView.OnItemSelectedListener {
private final XianJinHaiKuanActivity activity;
private final DatasetPacket contractInfo;

ContractNoSelectListener(XianJinHaiKuanActivity activity,
		DatasetPacket dataset) {
	this.activity = activity;
	this.contractInfo = dataset;
}

@Override
public final void onItemSelected(AdapterView<?> parent, View view,
		int position, long id) {
	// ArrayAdapter item ids equal positions, so id is the record index; this holds only while the
	// adapter lists the records in the dataset's order.
	this.contractInfo.setIndex((int) id);
	// ContractSpinnerUpdater reads this value to reselect the same contract after the adapter is
	// rebuilt.
	this.activity.selectedContractNo = this.contractInfo.getString("serial_no");

	String financeAmount = this.contractInfo.getString("business_balance");
	// The three financing fields fall back to their real_compact_ fields only on null; for
	// example, no business_balance but real_compact_balance "5000" shows 5000.
	if (financeAmount == null)
		financeAmount = this.contractInfo.getString("real_compact_balance");

	String financeCharge = this.contractInfo.getString("business_fare");
	if (financeCharge == null)
		financeCharge = this.contractInfo.getString("real_compact_fare");

	String debitInterest = this.contractInfo.getString("debit_interest");
	if (debitInterest == null)
		debitInterest = this.contractInfo
				.getString("real_compact_interest");

	String debitBalance = this.contractInfo
			.getString("debit_balance_explicit");
	// The debit balance also falls back on an empty value, and it is written without the "--"
	// placeholder used below.
	if (StringUtils.isEmpty(debitBalance))
		debitBalance = this.contractInfo
				.getString("debit_balance");

	this.activity.repayAmountView.setText(debitBalance);

	if (!StringUtils.isBlank(financeAmount))
		this.activity.financingAmountView.setText(financeAmount);
	else
		this.activity.financingAmountView.setText("--");

	if (!StringUtils.isBlank(financeCharge))
		this.activity.financingChargeView.setText(financeCharge);
	else
		this.activity.financingChargeView.setText("--");

	if (!StringUtils.isBlank(debitInterest))
		this.activity.financingRateView.setText(debitInterest);
	else
		this.activity.financingRateView.setText("--");
}

@Override
public final void onNothingSelected(AdapterView<?> parent) {
}
}
