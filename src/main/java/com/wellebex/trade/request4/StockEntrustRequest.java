/*
 * Fills an entrust message with exchange type, stock account and code, occurrence amount and
 * validity date, plus the shared session, branch, client, account, safety, station and password
 * fields. It then reads back a serial number and error text. The superclass receives 711, and a
 * buffer-built instance sets 711 as its return code. Setters add their column, append a row only
 * when the data set is empty, then write the string, so together they add at most one row. A null
 * data set makes setters do nothing and getters return an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 普通委托请求
 */
public final class StockEntrustRequest extends TradeRequest {
    public StockEntrustRequest() {
        super(711);
    }

    /**
     * Sets the return code after super(data), because the superclass constructor call must come
     * first in Java.
     */
    public StockEntrustRequest(byte[] data) {
        super(data);
        setReturnCode(711);
    }

    /**
     * The exchange type is written as given; this class does not check it against the stock code
     * or account.
     */
    @Override
    public final void setExchangeType(String exchangeType) {
        if (dataSet != null) {
            dataSet.addColumn("exchange_type");
            // If this is the first setter called on an empty data set, the first row is created
            // here; later setters then find a row and add none.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("exchange_type", exchangeType);
        }
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if (dataSet != null) {
            dataSet.addColumn("SessionNo");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
     * The amount is text, not a number: "200" and "200.00" are stored exactly as passed, with no
     * range or sign check here.
     */
    public final void setOccurAmount(String occurAmount) {
        if (dataSet != null) {
            dataSet.addColumn("occur_amount");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("occur_amount", occurAmount);
        }
    }

    /**
     * stock_account is written independently of fund_account; nothing here checks that the two
     * belong together.
     */
    public final void setStockAccount(String stockAccount) {
        if (dataSet != null) {
            dataSet.addColumn("stock_account");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("stock_account", stockAccount);
        }
    }

    @Override
    public final void setBranchNo(String branchNo) {
        if (dataSet != null) {
            dataSet.addColumn("branch_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("branch_no", branchNo);
        }
    }

    @Override
    public final void setClientId(String clientId) {
        if (dataSet != null) {
            dataSet.addColumn("client_id");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("client_id", clientId);
        }
    }

    @Override
    public final void setEntrustSafety(String entrustSafety) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_safety");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("entrust_safety", entrustSafety);
        }
    }

    @Override
    public final void setFundAccount(String fundAccount) {
        if (dataSet != null) {
            dataSet.addColumn("fund_account");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("fund_account", fundAccount);
        }
    }

    public final void setStockCode(String stockCode) {
        if (dataSet != null) {
            dataSet.addColumn("stock_code");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("stock_code", stockCode);
        }
    }

    /**
     * The validity date is stored as the caller's string, with no format check.
     */
    public final void setValidDate(String validDate) {
        if (dataSet != null) {
            dataSet.addColumn("valid_date");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("valid_date", validDate);
        }
    }

    @Override
    public final void setOpEntrustWay(String opEntrustWay) {
        if (dataSet != null) {
            dataSet.addColumn("op_entrust_way");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("op_entrust_way", opEntrustWay);
        }
    }

    @Override
    public final void setOpStation(String opStation) {
        if (dataSet != null) {
            dataSet.addColumn("op_station");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("op_station", opStation);
        }
    }

    @Override
    public final void setPassword(String password) {
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }

            dataSet.putString("password", password);
        }
    }

    /**
     * serial_no is only read, with no matching setter in this class; without a data set the result
     * is an empty string.
     */
    public final String getSerialNo() {
        if (dataSet != null) {
            return dataSet.getString("serial_no");
        }
        return "";
    }

    /**
     * Replaces the superclass error-text getter with a read of error_info, returning an empty
     * string when the data set is null.
     */
    @Override
    public final String getErrorInfo() {
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }
        return "";
    }

}
