/*
 * Request passed to TradeRequest with code 7705 that collects entrust fields as strings in its
 * dataSet: entrust_date, pre_date, qrp_pre_type, stock_account and serial_no, plus session,
 * branch, client, account, safety, station and password fields that override TradeRequest setters.
 * Each setter does nothing when dataSet is null; otherwise it registers its column and puts the
 * value under the same name. getErrorInfo reads error_info from that same dataSet, falling back to
 * an empty string.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustRequest extends TradeRequest {

    public EntrustRequest() {
        // The single-argument TradeRequest constructor is used, so no function id is passed here,
        // unlike OptionMessage.
        super(7705);
    }

    @Override
    public final void setExchangeType(String value) {
        // Every setter here calls addColumn before putString, so the put always names a column
        // this object has added.
        if (dataSet != null) {
            dataSet.addColumn("exchange_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("exchange_type", value);
        }
    }

    /**
     * The column name here is SessionNo, which is spelled differently from the snake_case names of
     * the other columns, so it must be matched exactly.
     */
    @Override
    public final void setSessionNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("SessionNo");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("SessionNo", value);
        }
    }

    /**
     * Dates such as entrust_date and pre_date are taken as Strings and stored unchanged, and their
     * format is left to the caller.
     */
    public final void setEntrustDate(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_date");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_date", value);
        }
    }

    /**
     * Overrides TradeRequest's getErrorInfo to read error_info from this request's dataSet;
     * without a dataset the result is an empty string rather than a null dereference.
     */
    @Override
    public final String getErrorInfo() {
        if (dataSet != null) {
            return dataSet.getString("error_info");
        } else {
            return "";
        }
    }

    public final void setPreDate(String value) {
        if (dataSet != null) {
            dataSet.addColumn("pre_date");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("pre_date", value);
        }
    }

    @Override
    public final void setBranchNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("branch_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("branch_no", value);
        }
    }
    
    @Override
    public final void setClientId(String value) {
        if (dataSet != null) {
            dataSet.addColumn("client_id");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("client_id", value);
        }
    }

    @Override
    public final void setEntrustSafety(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_safety");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_safety", value);
        }
    }


    @Override
    public final void setFundAccount(String value) {
        if (dataSet != null) {
            dataSet.addColumn("fund_account");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("fund_account", value);
        }
    }

    public final void setQrpPreType(String value) {
        if (dataSet != null) {
            dataSet.addColumn("qrp_pre_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("qrp_pre_type", value);
        }
    }

    /**
     * stock_account has no getter here, so once it is stored it can only be reached through
     * dataSet.
     */
    public final void setStockAccount(String value) {
        if (dataSet != null) {
            dataSet.addColumn("stock_account");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("stock_account", value);
        }
    }

    @Override
    public final void setOpEntrustWay(String value) {
        if (dataSet != null) {
            dataSet.addColumn("op_entrust_way");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("op_entrust_way", value);
        }
    }

    @Override
    public final void setOpStation(String value) {
        if (dataSet != null) {
            dataSet.addColumn("op_station");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("op_station", value);
        }
    }

    /**
     * The password is stored as a plain String column, and no hashing or encoding happens in this
     * class.
     */
    @Override
    public final void setPassword(String value) {
        if (dataSet != null) {
            dataSet.addColumn("password");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("password", value);
        }
    }

    /**
     * serial_no is another String column; setting it twice calls addColumn again with the same
     * name before the put.
     */
    public final void setSerialNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("serial_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("serial_no", value);
        }
    }
}
