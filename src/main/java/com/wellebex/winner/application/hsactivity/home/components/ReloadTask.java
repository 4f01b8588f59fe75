/*
 * Runnable that refreshes the news component's shown data through notifyDataChanged.
 */
package com.wellebex.winner.application.hsactivity.home.components;

final class ReloadTask implements Runnable {
	final NewsComponent component;

	ReloadTask(NewsComponent component) {
		this.component = component;
	}

	@Override
	public final void run() {
		this.component.notifyDataChanged();
	}
}
