/*
 * Callback contract with a single method that receives two ints, a count and a totals value.
 */
package com.wellebex.winner.application.widget;

public abstract interface AccountLoadCallback {
	public abstract void onLoad(int count, int totals);
}
