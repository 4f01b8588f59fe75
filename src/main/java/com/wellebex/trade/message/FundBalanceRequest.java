/*
 * Builds a function-id 705 balance query. setMoneyType is the only input setter; it adds
 * money_type and creates a row if needed. The other methods read result columns such as
 * enable_balance, finance_debit and interest_debit back from the same dataSet. Every getter
 * returns "" without reading when no dataSet is attached, and all amounts come back as unparsed
 * strings.
 */
package com.wellebex.trade.message;

/**
 * 资金查询
 * 
 */
public final class FundBalanceRequest extends TradeMessage {
    /**
     * 构造方法
     * 
     */
    public FundBalanceRequest() {
        super(705);
    }

    /**
     * 构造方法
     * 
     * @param data
     *            二进制传入值
     */
    public FundBalanceRequest(byte[] data) {
        super(data);
        // setFunctionId follows super(data), so the id 705 is applied after the base class has
        // handled the bytes.
        this.setFunctionId(705);
    }

    /**
     * 设置
     * 
     * @param moneyType
     */
    public final void setMoneyType(String moneyType) {
        if (dataSet != null) {
            dataSet.addColumn("money_type");
            // A row is appended only if the dataSet is empty, so money_type is written into a row
            // that exists.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("money_type", moneyType);
        }
    }

    @Override
    public final String getErrorInfo() {
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }
        return "";
    }

    @Override
    public final String getClientId() {
        if (dataSet != null) {
            return dataSet.getString("client_id");
        }
        return "";
    }

    @Override
    public final String getFundAccount() {
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        }
        return "";

    }

    /**
     * Returns the amount as the raw column text; callers that do arithmetic must parse it and must
     * also handle "" when there is no dataSet.
     */
    public final String getEnableBalance() {
        if (dataSet != null) {
            return dataSet.getString("enable_balance");
        }
        return "";

    }

    public final String getEnableReturnBalance() {
        if (dataSet != null) {
            return dataSet.getString("enable_return_balance");
        }
        return "";
    }

    public final String getFinanceDebit() {
        if (dataSet != null) {
            return dataSet.getString("finance_debit");
        }
        return "";

    }

    public final String getFareDebit() {
        if (dataSet != null) {
            return dataSet.getString("fare_debit");
        }
        return "";
    }

    public final String getFineCompactFare() {
        if (dataSet != null) {
            return dataSet.getString("fare_debit");
        }
        return "";

    }

    /**
     * Reads need_return_balance as text like the other amounts; nothing here derives it from the
     * debit or interest columns.
     */
    public final String getNeedReturnBalance() {
        if (dataSet != null) {
            return dataSet.getString("need_return_balance");
        }
        return "";
    }

    // 融资合约欠费
    public final String getFinCompactFare() {
        if (dataSet != null) {
            return dataSet.getString("fin_compact_fare");
        }
        return "";
    }

    // 融资合约欠息
    public final String getFinCompactInterest() {
        if (dataSet != null) {
            return dataSet.getString("fin_compact_interest");
        }
        return "";
    }

    // 利息总金额
    public final String getInterestDebit() {
        if (dataSet != null) {
            return dataSet.getString("interest_debit");
        }
        return "";
    }

}
