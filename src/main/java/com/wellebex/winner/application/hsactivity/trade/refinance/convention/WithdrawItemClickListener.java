/*
 * Handles a row's withdraw button: it selects that row in the activity's response and asks for
 * confirmation, showing the entrust number when there is one.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawItemClickListener implements View.OnClickListener {
	final ConventionWithdrawActivity activity;

	WithdrawItemClickListener(ConventionWithdrawActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The clicked view's tag must hold the row index as an Integer; it is kept for the 9017
		// reply and set on response so the confirm listener reads this row.
		activity.selectedPosition = (Integer) v.getTag();
		activity.response.setIndex(activity.selectedPosition);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		String entrustNo = activity.response.getString("entrust_no");
		StringBuilder msg = new StringBuilder();
		if (entrustNo != null && entrustNo.trim().length() > 0) {
			msg.append("是否撤单? 委托号：");
			msg.append(entrustNo);
		} else {
			msg.append("是否撤单?");
		}
		builder.setMessage(msg.toString());
		builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
		builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
		builder.show();
	}
}
