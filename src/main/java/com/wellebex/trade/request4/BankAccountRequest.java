/*
 * Reads and writes bank fields through the superclass data set: fund account, money type and bank
 * number go in, and bank account, name, number, password requirement and show-password come back.
 * The no-argument constructor passes 103 and 452 to the superclass. The byte-array constructor
 * hands the buffer to the superclass and then sets 452 as the return code. Setters write straight
 * into the data set without adding columns or rows, and do nothing when it is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 根据计价货币类别查询该用户支持的银行列表
 */
@Deprecated
public final class BankAccountRequest extends TradeRequest {
    public BankAccountRequest() {
        super(103, 452);
    }

    public BankAccountRequest(final byte[] buffer) {
        super(buffer);
        setReturnCode(452);
    }

    @Override
    public final void setFundAccount(final String fundAccount) {
        if (dataSet != null) {
            dataSet.putString("fund_account", fundAccount);
        }
    }

    public final void setMoneyType(final String moneyType) {
        if (dataSet != null) {
            dataSet.putString("money_type", moneyType);
        }
    }

    public final void setBankNo(final String bankNo) {
        if (dataSet != null) {
            dataSet.putString("bank_no", bankNo);
        }
    }

    @Override
    public final String getFundAccount() {
        return dataSet != null ? dataSet.getString("fund_account") : null;
    }

    public final String getBankAccount() {
        return dataSet != null ? dataSet.getString("bank_account") : null;
    }

    public final String getBankName() {
        return dataSet != null ? dataSet.getString("bank_name") : null;
    }

    public final String getBankNo() {
        return dataSet != null ? dataSet.getString("bank_no") : null;
    }

    /**
     * 银行是否需要密码
     */
    public final String getBankPasswordRequire() {
        return dataSet != null ? dataSet.getString("bank_password_require") : null;
    }

    public final String getMoneyType() {
        return dataSet != null ? dataSet.getString("money_type") : null;
    }

    /**
     * Unlike the other getters here, this returns an empty string rather than null when there is
     * no data set.
     */
    public final String getShowPassword() {
        return dataSet != null ? dataSet.getString("showpassword") : "";
    }
}
