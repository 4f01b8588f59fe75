package com.wellebex.winner.application.widget;

/**
 * Told when the confirm (left) button of a confirmation dialog is pressed; a TradeDialog takes it
 * as its left listener.
 */
public interface DialogClickListener extends LeftClickListener {
	void onLeftClick();
}
