/*
 * Builds and sends the modify request when the cash query modify dialog is confirmed. It combines
 * the account fields of the selected response row with the amount and status entered in the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.trade.request4.FundOperationRequest;
import com.wellebex.winner.net.TradeRequests;

final class CashQueryRequestConfirmListener implements DialogInterface.OnClickListener {
	final CashQueryActivity activity;
	final EditText amountEdit;
	final Spinner spinner;

	CashQueryRequestConfirmListener(CashQueryActivity activity, EditText moneyEdit, Spinner selectSpinner) {
		this.activity = activity;
		amountEdit = moneyEdit;
		spinner = selectSpinner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 准备提交数据
		FundOperationRequest request = new FundOperationRequest();
		request.setFundCode(activity.response.getString("fund_code"));
		request.setFundCompany(activity.response.getString("fund_company"));
		request.setStockAccount(activity.response.getString("stock_account"));
		request.setTransAccount(activity.response.getString("trans_account"));
		// The amount text is sent exactly as typed, including an empty string.
		request.setOfcashBalance(amountEdit.getText().toString());
		// The status sent is the spinner's zero-based position as text; for example, the second
		// entry sends "1". The order of entries therefore decides the code sent.
		request.setOfcashStatus(String.valueOf(spinner.getSelectedItemPosition()));
		TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
	}
}
