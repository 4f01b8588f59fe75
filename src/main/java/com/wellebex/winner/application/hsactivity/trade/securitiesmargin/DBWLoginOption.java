package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

/**
 * One safety method of the collateral login: its type code ("2" communication password, "3"
 * dynamic password) and the name the spinner shows.
 */
final class DBWLoginOption {
	final Context context;
	private final String name;
	private final String type;

	DBWLoginOption(Context context, String name, String type) {
		this.context = context;
		this.name = name;
		this.type = type;
	}

	String getName() {
		return name;
	}

	String getType() {
		return type;
	}

	@Override
	public String toString() {
		return name;
	}
}
