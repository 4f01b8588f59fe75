/*
 * Click listener for the reserve withdraw button. It requests the valid withdraw dates, inflates
 * the withdraw dialog layout, stores the dialog's day spinner in the activity's
 * withdrawTypeSpinner, and shows an AlertDialog whose confirm button goes to
 * ReserveWithdrawConfirmListener together with the amount field.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 预约取款按钮监听类
 */
final class ReserveWithdrawDialogListener implements View.OnClickListener {

	final ReserveWithdrawActivity activity;

	ReserveWithdrawDialogListener(ReserveWithdrawActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The date request goes out first. ReserveWithdrawResultHandler puts the returned dates
		// into whatever spinner withdrawTypeSpinner holds when the 28413 reply is handled, which
		// is why the new spinner is stored on the activity.
		ReserveWithdrawActivity.sendValidDateRequest(activity);
		LayoutInflater factory = LayoutInflater.from(activity);
		View dialogView = factory.inflate(R.layout.dialog_reserve_withdraw_view, null);
		activity.withdrawTypeSpinner = (Spinner) dialogView.findViewById(R.id.sp_reserve_withdraw_day);
		EditText reserveWithdrawMoneyAmountEdit = (EditText) dialogView.findViewById(R.id.et_reserve_withdraw_money_amount);
		// Cancel is given a null listener, so it only closes the dialog.
		new AlertDialog.Builder(this.activity).setTitle("预约取款").setView(dialogView)
				.setPositiveButton(R.string.button_confirm, new ReserveWithdrawConfirmListener(this, reserveWithdrawMoneyAmountEdit))
				.setNegativeButton(R.string.cancel_btn_text, null).create().show();
	}
}
