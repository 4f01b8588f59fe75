package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

/**
 * Started once the page data was refreshed: sends the page's held sell order off the UI thread.
 */
final class BusinessDelegateThread extends Thread {

	final BusinessDelegateClickListener listener;

	BusinessDelegateThread(BusinessDelegateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.refresh();
	}
}
