/*
 * Sends a new withdrawal reservation when the dialog from ReserveWithdrawDialogListener is
 * confirmed. It uses the chosen date type spinner entry, the entered amount and the activity's
 * selected product code.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.trade.request4.ReserveBalanceResponse;
import com.wellebex.winner.net.TradeRequests;

final class ReserveWithdrawConfirmListener implements DialogInterface.OnClickListener {
	final ReserveWithdrawDialogListener dialogListener;
	final EditText amountEdit;

	ReserveWithdrawConfirmListener(ReserveWithdrawDialogListener dialogListener, EditText editView) {
		this.dialogListener = dialogListener;
		amountEdit = editView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialogListener.activity.showProgressDialog();
		// The selected item is cast to String, so the spinner's adapter must hold strings; its
		// text is sent as the valid date.
		String validDate = (String) dialogListener.activity.withdrawTypeSpinner.getSelectedItem();
		String amount = amountEdit.getText().toString();
		// A ReserveBalanceResponse object is filled in and sent as the request.
		ReserveBalanceResponse balanceRequest = new ReserveBalanceResponse();
		balanceRequest.setValidDate(validDate);
		balanceRequest.setReserveBalance(amount);
		balanceRequest.setStockCode(dialogListener.activity.selectedProductCode);
		// The returned id replaces the activity's requestId, and the reply goes to resultHandler.
		dialogListener.activity.requestId = TradeRequests
				.sendRequestWithFlag(balanceRequest, dialogListener.activity.resultHandler, false);
	}
}
