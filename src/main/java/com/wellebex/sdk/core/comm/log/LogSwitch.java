package com.wellebex.sdk.core.comm.log;

/**
 * Whether the app keeps its log file; the keyboard's ".help.log.o" and ".help.log.c" commands set it.
 */
public final class LogSwitch {
	private static final LogSwitch INSTANCE = new LogSwitch();
	private volatile boolean logEnabled;

	private LogSwitch() {
	}

	public static LogSwitch getInstance() {
		return INSTANCE;
	}

	public void setLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}

	public boolean isLogEnabled() {
		return logEnabled;
	}
}
