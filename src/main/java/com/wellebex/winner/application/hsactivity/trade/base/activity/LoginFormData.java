/*
 * Plain mutable holder for login form values, kept with a reference to its LoginActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class LoginFormData {
	public String clientId;
	public String branchNo;
	public String accountType;
	public String accountName;
	public String password;
	public String tradeType;
	final LoginActivity activity;

	public LoginFormData(LoginActivity activity) {
		this.activity = activity;
	}

}
