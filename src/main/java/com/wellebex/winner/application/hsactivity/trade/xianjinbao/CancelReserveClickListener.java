/*
 * Opens a yes/no dialog when a reservation row's cancel button is pressed. Confirming runs
 * CancelReserveConfirmListener, which reads this listener's activity and date. The negative button
 * only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 当取消预约按钮按下时出发此监听器
 */
final class CancelReserveClickListener implements View.OnClickListener {
	final ReserveWithdrawActivity activity;
	/**
	 * Date of the row this button belongs to, already stripped of dashes by the adapter.
	 */
	String validDate;

	public CancelReserveClickListener(ReserveWithdrawActivity activity, String date) {
		this.activity = activity;
		validDate = date;
	}

	@Override
	public final void onClick(View v) {
		String dialogTitle = "预约取消";
		String dialogMessage = "是否取消此预约?";
		Dialog dialog = new AlertDialog.Builder(activity).setTitle(dialogTitle).setMessage(dialogMessage)
				.setPositiveButton(R.string.button_confirm, new CancelReserveConfirmListener(this))
				.setNegativeButton(R.string.cancel_btn_text, null).create();
		dialog.show();
	}
}
