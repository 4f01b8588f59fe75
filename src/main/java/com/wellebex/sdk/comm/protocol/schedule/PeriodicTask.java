package com.wellebex.sdk.comm.protocol.schedule;

/**
 * A request repeated every interval while registered with NetworkEvents.
 */
public abstract class PeriodicTask {
	private int interval;

	public final void setInterval(int interval) {
		this.interval = interval;
	}

	public final int getInterval() {
		return interval;
	}

	public abstract void execute();
}
