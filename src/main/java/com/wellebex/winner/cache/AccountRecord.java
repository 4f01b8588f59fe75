package com.wellebex.winner.cache;

/**
 * 保存的交易账号记录，格式：交易方式:账号类型:营业部:账号
 */
public final class AccountRecord {
	private final int level;
	private final String accountTypeCode;
	private final String branchNo;
	private final String account;

	public AccountRecord(int level, String accountTypeCode, String branchNo, String account) {
		this.level = level;
		this.accountTypeCode = accountTypeCode;
		this.branchNo = branchNo;
		this.account = account;
	}

	/** The stored form that the constructor's four fields are read back from. */
	public static String encode(int level, String accountTypeCode, String branchNo, String account) {
		return level + ":" + accountTypeCode + ":" + branchNo + ":" + account;
	}

	public int getLevel() {
		return level;
	}

	public String getAccountTypeCode() {
		return accountTypeCode;
	}

	public String getBranchNo() {
		return branchNo;
	}

	public String getAccount() {
		return account;
	}
}
