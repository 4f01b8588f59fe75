/*
 * Handles a tap in the order selection dialog. It moves the held TransRequest to the tapped row,
 * copies its code, price, seat and agreement number into the activity's fields and looks up the
 * name in protocolMap. It then runs submitEntrust and closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.trade.message.request.TransRequest;

final class StockSelectDialogListener implements DialogInterface.OnClickListener {
	final TransRequest selectedOrder;
	final NewthridmarketConfirmBuySellActivity activity;

	StockSelectDialogListener(NewthridmarketConfirmBuySellActivity activity, TransRequest selectedOrder) {
		this.activity = activity;
		this.selectedOrder = selectedOrder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		NewthridmarketConfirmBuySellActivity.clearDialogShowing(activity);
		selectedOrder.setIndex(which);

		// The code is written while inputEnabled is false, and the flag is restored to true before
		// the name, price and other fields are set.
		activity.inputEnabled = false;

		activity.codeEdit.setText(selectedOrder.getStockCode());
		activity.inputEnabled = true;

		activity.nameView.setText(NewthridmarketConfirmBuySellActivity.protocolMap.get(selectedOrder
				.getStockCode()));
		activity.priceEdit.setText(selectedOrder.getEntrustPrice());
		activity.counterSeatEt.setText(selectedOrder.getSeatNo());
		activity.agreementNoEt.setText(selectedOrder.getConferNo());
		activity.submitEntrust();
		dialog.dismiss();
	}
}
