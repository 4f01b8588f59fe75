/*
 * Left-button callback that sets the static needRefresh flags of both order list activities and
 * does nothing else.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.winner.application.widget.LeftClickListener;

final class RefreshFlagConfirmListener implements LeftClickListener {

	final FuturesChaCheWeiTuo activity;

	RefreshFlagConfirmListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftClick() {
		FuturesChaCheWeiTuo.needRefresh = true;
		FuturesWeiTuoActivity.needRefresh = true;
	}

}
