/*
 * Any button of its dialog marks both order lists for refresh through their static needRefresh
 * flags, then finishes the holdings activity.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

final class ChiCangExitDialogListener implements DialogInterface.OnClickListener {

	final FuturesChiCangActivity activity;

	ChiCangExitDialogListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FuturesChaCheWeiTuo.needRefresh = true;
		FuturesWeiTuoActivity.needRefresh = true;
		this.activity.finish();
	}

}
