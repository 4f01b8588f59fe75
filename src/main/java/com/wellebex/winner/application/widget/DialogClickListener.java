package com.wellebex.winner.application.widget;

/**
 * Told when the confirm (left) button of a confirmation dialog is pressed.
 */
public interface DialogClickListener {
	void onLeftClick();
}
