/*
 * Passes each option click it receives as an OnItemActionListener straight to the owning
 * activity's handleOptionClick, keeping the item position unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.items.OnItemActionListener;

/**
 * 把OptionAdapter的回调转发给AbstractTradeOptionActivity
 * 
 * 
 */
final class OptionActionForwarder implements OnItemActionListener {

	final AbstractTradeOptionActivity activity;

	OptionActionForwarder(AbstractTradeOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onOptionClick(int itemPosition) {
		activity.handleOptionClick(itemPosition);
	}

}
