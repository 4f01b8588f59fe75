package com.wellebex.winner.application.hsactivity.message;

/**
 * Moves the message shown in the detail window: 1 to the next message, -1 to the previous one.
 */
public interface MessageNavigationListenerInterface {
	void turnPage(int pageCode);
}
