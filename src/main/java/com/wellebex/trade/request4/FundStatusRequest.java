/*
 * Builds a request bound to 7475. It writes exchange_type, fund_code, fund_company,
 * ofcash_balance, ofcash_status, stock_account and trans_account along with the shared session,
 * branch, client, account, safety and operator columns. That is the same set FundOperationRequest
 * writes, apart from pause_expiry_date. Every setter checks dataSet for null, ensures its column,
 * appends a row only when the set is empty, and stores the string. The result is at most one
 * appended row and no enforced call order.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class FundStatusRequest extends TradeRequest {
    public FundStatusRequest() {
        // This matches the value the byte-array constructor applies, so both paths end at 7475.
        super(7475);
    }

    public FundStatusRequest(byte[] bytes) {
        super(bytes);
        // The code is set after super(bytes) has run, rather than before it.
        this.setReturnCode(7475);
    }

    @Override
    public final void setExchangeType(String exchangeType) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("exchange_type");
            // Appending only for an empty set keeps this to at most one row. Each setter repeats
            // the check, so any setter can be the first one called.
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("exchange_type", exchangeType);
        }
    }

    @Override
    public final void setSessionNo(String sessionNo) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("SessionNo");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("SessionNo", sessionNo);
        }
    }

    /**
     * This is a class-specific setter reached only through a FundStatusRequest reference. The
     * value is stored without validation.
     */
    public final void setFundCode(String fundCode) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("fund_code");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("fund_code", fundCode);
        }
    }

    public final void setFundCompany(String fundCompany) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("fund_company");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("fund_company", fundCompany);
        }
    }

    @Override
    public final void setBranchNo(String branchNo) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("branch_no");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("branch_no", branchNo);
        }
    }

    @Override
    public final void setClientId(String clientId) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("client_id");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("client_id", clientId);
        }
    }

    @Override
    public final void setEntrustSafety(String entrustSafety) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("entrust_safety");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("entrust_safety", entrustSafety);
        }
    }

    @Override
    public final void setFundAccount(String fundAccount) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("fund_account");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("fund_account", fundAccount);
        }
    }

    /**
     * The balance is kept as text, so "0", "0.00" and "" are all stored exactly as given.
     */
    public final void setOfcashBalance(String ofcashBalance) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("ofcash_balance");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("ofcash_balance", ofcashBalance);
        }
    }

    /**
     * Like the balance, the status is stored as text. This class offers no getter for it.
     */
    public final void setOfcashStatus(String ofcashStatus) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("ofcash_status");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("ofcash_status", ofcashStatus);
        }
    }

    @Override
    public final void setOpEntrustWay(String opEntrustWay) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("op_entrust_way");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("op_entrust_way", opEntrustWay);
        }
    }

    @Override
    public final void setOpStation(String opStation) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("op_station");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("op_station", opStation);
        }
    }

    @Override
    public final void setPassword(String password) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("password");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("password", password);
        }
    }

    /**
     * stock_account and trans_account are set only here and in FundOperationRequest.
     */
    public final void setStockAccount(String stockAccount) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("stock_account");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("stock_account", stockAccount);
        }
    }

    public final void setTransAccount(String transAccount) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("trans_account");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("trans_account", transAccount);
        }
    }
}
