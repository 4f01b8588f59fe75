/*
 * Writes stock code and exchange type straight into the data set without adding columns or rows,
 * and reads back fund account, stock account and seat number. Getters return null and setters do
 * nothing when there is no data set. The superclass receives 103 and 407, and a buffer-built
 * instance sets 407 as its return code.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 查询用户Ａ股帐号
 */
@Deprecated
public final class StockExchangeRequest extends TradeRequest {
    public StockExchangeRequest() {
        super(103, 407);
    }

    public StockExchangeRequest(final byte[] buffer) {
        super(buffer);
        setReturnCode(407);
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

    public final void setExchangeType2(final String exchangeType) {
        if (dataSet != null) {
            dataSet.putString("exchange_type", exchangeType);
        }
    }

    public final String getStockAccount() {
        return dataSet != null ? dataSet.getString("stock_account") : null;
    }

    public final String getSeatNo() {
        return dataSet != null ? dataSet.getString("seat_no") : null;
    }

}
