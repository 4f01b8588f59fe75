/*
 * Passes 103 and 304 to the superclass and only writes fund_account, straight into the data set
 * without adding a column or row. A buffer-built instance sets 304 as its return code.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 生成指定客户的资金帐号列表
 */
@Deprecated
public final class FundAccountRequest extends TradeRequest {
    public FundAccountRequest() {
        super(103, 304);
    }

    public FundAccountRequest(final byte[] buffer) {
        super(buffer);
        setReturnCode(304);
    }

    /**
     * 客户帐号
     *
     * @param fundAccount 客户帐号
     */
    @Override
    public final void setFundAccount(final String fundAccount) {
        if (dataSet != null) {
            dataSet.putString("fund_account", fundAccount);
        }
    }
}
