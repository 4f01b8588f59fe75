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
}
