/*
 * Sets stock_code directly, without adding a column or row, and reads back fund account, stock
 * code, stock account, stock name and enable amount. Getters return null and the setter does
 * nothing when there is no data set. The superclass receives 103 and 403, and a buffer-built
 * instance sets 403 as its return code.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 客户持仓查询
 */
@Deprecated
public final class StockHoldingRequest extends TradeRequest {
    public StockHoldingRequest() {
        super(103, 403);
    }

    public StockHoldingRequest(final byte[] buffer) {
        super(buffer);
        setReturnCode(403);
    }

    @Override
    public final String getFundAccount() {
        return dataSet != null ? dataSet.getString("fund_account") : null;
    }

    public final void setStockCode(final String stockCode) {
        if (dataSet != null) {
            dataSet.putString("stock_code", stockCode);
        }
    }

    public final String getStockCode() {
        return dataSet != null ? dataSet.getString("stock_code") : null;
    }

    public final String getStockAccount() {
        return dataSet != null ? dataSet.getString("stock_account") : null;
    }

    public final String getStockName() {
        return dataSet != null ? dataSet.getString("stock_name") : null;
    }

    public final String getEnableAmount() {
        return dataSet != null ? dataSet.getString("enable_amount") : null;
    }

}
