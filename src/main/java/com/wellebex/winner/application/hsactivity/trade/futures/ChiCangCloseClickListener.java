/*
 * Handles a close-position button in a holdings row. It moves positionResult to the row index
 * taken from the view's Integer tag, then asks for confirmation in an alert dialog before anything
 * is closed.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.view.View;

final class ChiCangCloseClickListener implements View.OnClickListener {

	final FuturesChiCangActivity activity;

	ChiCangCloseClickListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.positionResult.setIndex((Integer) v.getTag());
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle("提示");
		builder.setMessage("是否平仓");
		builder.setPositiveButton("确定", this.activity
				.getPositiveButtonOnClickListener());
		builder.setNegativeButton("取消", this.activity
				.getPositiveButtonOnClickListener());
		builder.show();
	}

}
