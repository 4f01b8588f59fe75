/*
 * Holds a value and label pair, used by LoginResultHandler as an entry of the activity's
 * safetyTypes list, where the label is stored as entrust_safety; toString returns the value, not
 * the label.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class AccountTypeItem {
	final LoginActivity activity;;

	public AccountTypeItem(LoginActivity activity, String value, String label) {
		this.activity = activity;
		this.value = value;
		this.label = label;
	}

	private String value;

	private String label;

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/** 返回 value
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.value;
	}
}
