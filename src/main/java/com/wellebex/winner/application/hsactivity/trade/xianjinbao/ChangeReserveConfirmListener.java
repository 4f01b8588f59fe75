/*
 * Sends the reservation change after confirmation. The date is taken from the activity's
 * change-day view and the amount from the dialog's edit field.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.trade.request4.ReserveBalanceRequest;
import com.wellebex.winner.net.TradeRequests;

final class ChangeReserveConfirmListener implements DialogInterface.OnClickListener {
	final ChangeReserveClickListener clickListener;
	final EditText amountEdit;

	ChangeReserveConfirmListener(ChangeReserveClickListener clickListener, EditText editView) {
		this.clickListener = clickListener;
		amountEdit = editView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		clickListener.activity.showProgressDialog();
		String validDate = (String) clickListener.activity.changeDayView.getText();
		// The amount is sent exactly as typed, including an empty string.
		String amount = amountEdit.getText().toString();
		ReserveBalanceRequest balanceRequest = new ReserveBalanceRequest();
		// The product code is the activity's shared field, which the adapter sets while binding
		// rows.
		balanceRequest.setStockCode(clickListener.activity.selectedProductCode);
		balanceRequest.setValidDate(validDate);
		balanceRequest.setReserveBalance(amount);
		// The returned id replaces requestId, and the reply goes to resultHandler.
		clickListener.activity.requestId = TradeRequests.sendRequestWithFlag(balanceRequest,
				clickListener.activity.resultHandler, false);
	}
}
