package com.wellebex.winner.util;

/**
 * An amount made ready for display: the number, and whether it was scaled to 万 (the screen then
 * shows its unit label beside the number).
 */
public final class AmountFormat {
	public static final int PLAIN = 0;
	public static final int SCALED = 1;

	private final String value;
	private final int type;

	AmountFormat(String value, int type) {
		this.value = value;
		this.type = type;
	}

	/** The number alone. */
	public String getValue() {
		return value;
	}

	public int getType() {
		return type;
	}

	/** The number with its unit, for a field that has no unit label of its own. */
	public String getText() {
		return type == SCALED ? value + "万" : value;
	}
}
