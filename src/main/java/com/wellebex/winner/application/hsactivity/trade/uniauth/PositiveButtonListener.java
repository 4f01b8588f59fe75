package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.DialogInterface;

/**
 * "确定" of the explanation dialog: only closes it.
 */
final class PositiveButtonListener implements DialogInterface.OnClickListener {
	final ReservedInfoClickListener listener;

	PositiveButtonListener(ReservedInfoClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
