/*
 * Holds one selectable trading account: its account number, trade type, display label, an account
 * type set separately, and whether that account is already logged in.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

public final class AccountItem {
    private String account;
    private String accountType;
    private String displayName;
    private boolean loggedIn = false;
    private String tradeType;

    public AccountItem(String account, String tradeType, String displayName, boolean loggedIn) {
        this.account = account;
        this.tradeType = tradeType;
        this.loggedIn = loggedIn;
        this.displayName = displayName;
    }

    public final String getAccount() {
        return this.account;
    }

    /**
     * Returns null until setAccountType is called, because the constructor leaves this field
     * unset.
     */
    public final String getAccountType() {
        return this.accountType;
    }

    public final String getTradeType() {
        return this.tradeType;
    }

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    public final void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * One-way: nothing here clears the flag once it is set.
     */
    public final void setLoggedIn() {
        this.loggedIn = true;
    }

    /**
     * Builds the list label as displayName, a colon and the account, with the logged-in marker
     * added only when loggedIn is true; for example name "A" and account "123" give "A:123".
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(this.displayName);
        stringBuilder.append(":");
        stringBuilder.append(this.account);
        if (this.loggedIn) {
            stringBuilder.append(" ( 已登录  )");
        }
        return stringBuilder.toString();
    }
}
