package com.wellebex.winner.cache;

/**
 * 登录账号类型，配置格式 "名称:账号类型:市场"，如 "深证A股:5:2"
 */
public final class AccountType {
	private final String name;
	private final String type;
	private final String market;

	public AccountType(String name, String type, String market) {
		this.name = name;
		this.type = type;
		this.market = market;
	}

	/** The name shown in the login page's account type list. */
	public String getName() {
		return name;
	}

	/** The account type code that a login sends. */
	public String getType() {
		return type;
	}

	/** The market, sent as the account type's sub code. */
	public String getMarket() {
		return market;
	}

	/** Spinner adapters show the name. */
	@Override
	public String toString() {
		return name;
	}
}
