package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.widget.LeftClickListener;

/**
 * The confirm button of the withdraw dialog submits the withdraw of its row.
 */
final class WithdrawConfirmListener implements LeftClickListener {

	final AbstractTradeOptionActivity activity;
	final int itemPosition;

	WithdrawConfirmListener(AbstractTradeOptionActivity activity, int itemPosition) {
		this.activity = activity;
		this.itemPosition = itemPosition;
	}

	@Override
	public final void onLeftClick() {
		activity.submitWithdraw(itemPosition);
	}
}
