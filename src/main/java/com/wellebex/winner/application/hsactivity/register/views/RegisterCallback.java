package com.wellebex.winner.application.hsactivity.register.views;

/**
 * Progress of a registration started from a RegisterView: request sent, registered, and done
 * (after success or an error).
 */
public interface RegisterCallback {
	void onStart();

	void onSuccess();

	void onFinish();
}
