/*
 * Opens the reservation change dialog for one row. It inflates the dialog layout, shows the row's
 * date in it and passes the amount field to ChangeReserveConfirmListener, which sends the change.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

final class ChangeReserveClickListener implements View.OnClickListener {
	final ReserveWithdrawActivity activity;
	String validDate;

	public ChangeReserveClickListener(ReserveWithdrawActivity activity, String date) {
		this.activity = activity;
		validDate = date;
	}

	@Override
	public final void onClick(View v) {
		String title = "预约变更";
		View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_reserve_withdraw_change_view, null);
		// The date view is stored on the activity, replacing any earlier one, because the confirm
		// listener reads the date back from there.
		activity.changeDayView = (TextView) layout.findViewById(R.id.tv_reserve_withdraw_change_day);
		activity.changeDayView.setText(validDate);
		EditText amountEdit = (EditText) layout.findViewById(R.id.et_reserve_withdraw_change_money_amount);

		// The negative button has no listener and only closes the dialog.
		Dialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(layout)
				.setPositiveButton(R.string.button_confirm, new ChangeReserveConfirmListener(this, amountEdit))
				.setNegativeButton(R.string.cancel_btn_text, null).create();
		dialog.show();
	}
}
