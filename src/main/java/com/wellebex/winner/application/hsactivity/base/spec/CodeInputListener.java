package com.wellebex.winner.application.hsactivity.base.spec;

/**
 * Receives the text of a code input after each edit has been checked.
 */
public interface CodeInputListener {
	void onTextChanged(CharSequence text);
}
