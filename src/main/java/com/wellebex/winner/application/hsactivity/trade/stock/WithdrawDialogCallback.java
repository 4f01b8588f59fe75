package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.widget.LeftClickListener;

final class WithdrawDialogCallback implements LeftClickListener {
    final WithdrawTagClickListener owner;

    WithdrawDialogCallback(WithdrawTagClickListener listener) {
        owner = listener;
    }

    /**
     * The left button confirms the withdrawal through submitWithdraw on the owner's activity.
     */
    @Override
    public final void onLeftClick() {
        owner.activity.submitWithdraw();
    }
}
