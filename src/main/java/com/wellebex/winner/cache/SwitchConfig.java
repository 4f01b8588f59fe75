/*
 * Holds a switch setting parsed from a '|'-separated flag string, plus label, unit, tag, symbol,
 * remark and bank-binding fields. parse reads three pairs of "1"/"0" flags into mode1 to mode3 and
 * a seventh flag into enabled. Until parse succeeds, the modes keep their defaults of 2, 1 and 2
 * and enabled stays false. The bank fields are plain storage with no link to the parsed flags.
 */
package com.wellebex.winner.cache;

public final class SwitchConfig {
	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getUnit() {
		return unit;
	}

	public final void setUnit(String unit) {
		this.unit = unit;
	}

	private String label;
	private String unit;
	private String tag;
	private String symbol;

	/**
	 * Defaults match the "1|0" pair for mode1 and mode3 and the "0|1" pair for mode2.
	 */
	private int mode1 = 2;
	private int mode2 = 1;
	private int mode3 = 2;
	
	private String remark;
	private boolean enabled = false;

	public final String getTag() {
		return tag;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getSymbol() {
		return symbol;
	}

	public final void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	private String params;

	public final int getMode1() {
		return mode1;
	}

	// Pairs of "1"/"0" flags map to modes 1-4; the seventh field enables the switch
	public final void parse(String source) {
		// Null or blank input changes nothing, so earlier values survive.
		if (source != null && source.trim().length() > 0) {
			// params is stored before the length check, so a short string is kept even though no
			// mode changes.
			this.params = source;

			// The pipe is escaped because split takes a regex. Trailing empty fields are dropped,
			// so "1|0|1|0|1|0|" gives only six fields and is ignored.
			String[] vv = source.split("\\|");
			if (vv.length >= 7) {
				// Example: "1|1|0|1|0|0|1" gives mode1=3, mode2=1, mode3=4 and enabled=true. A
				// pair that is not one of the four "1"/"0" combinations leaves that mode
				// unchanged.
				if (vv[0].equals("1") && vv[1].equals("0")) {
					mode1 = 2;
				} else if (vv[0].equals("0") && vv[1].equals("1")) {
					mode1 = 1;
				} else if (vv[0].equals("1") && vv[1].equals("1")) {
					mode1 = 3;
				} else if (vv[0].equals("0") && vv[1].equals("0")) {
					mode1 = 4;
				}

				if (vv[2].equals("1") && vv[3].equals("0")) {
					mode2 = 2;
				} else if (vv[2].equals("0") && vv[3].equals("1")) {
					mode2 = 1;
				} else if (vv[2].equals("1") && vv[3].equals("1")) {
					mode2 = 3;
				} else if (vv[2].equals("0") && vv[3].equals("0")) {
					mode2 = 4;
				}

				if (vv[4].equals("1") && vv[5].equals("0")) {
					mode3 = 2;
				} else if (vv[4].equals("0") && vv[5].equals("1")) {
					mode3 = 1;
				} else if (vv[4].equals("1") && vv[5].equals("1")) {
					mode3 = 3;
				} else if (vv[4].equals("0") && vv[5].equals("0")) {
					mode3 = 4;
				}

				// Only turns enabled on; a later parse with "0" here does not turn it off.
				if (vv[6].equals("1")) {
					enabled = true;
				}
			}
		}
	}

	public final int getMode2() {
		return mode2;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final int getMode3() {
		return mode3;
	}

	public final String getRemark() {
		return remark;
	}

	// As an entry of the bank list (carbon bank transfer): the bank's name, number and account.
	private String bankName;
	private String bankNo;
	private String bankAccount;

	public final void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public final void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public final void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public final String getBankName() {
		return bankName;
	}

	// The bank's type and currency (name, or code when the name is blank), as the 452 reply gives them.
	private String bankType;
	private String currency;

	public final void setBankType(String bankType) {
		this.bankType = bankType;
	}

	public final void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Returns the stored bank number.
	 */
	public final String getBankCode() {
		return bankNo;
	}

	/**
	 * Returns the stored bank account.
	 */
	public final String getMoneyAccount() {
		return bankAccount;
	}

	// The fund account the bank account is bound to.
	private String fundAccount;

	public final void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public final String getFundAccount() {
		return fundAccount;
	}
}
