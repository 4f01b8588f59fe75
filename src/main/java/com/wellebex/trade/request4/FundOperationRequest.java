/*
 * Builds the widest request in this group, bound to 7471. It writes exchange_type, fund_code,
 * fund_company, ofcash_balance, ofcash_status, pause_expiry_date, stock_account and trans_account
 * on top of the shared session, branch, client, account, safety and operator columns. Each setter
 * follows the same sequence on the inherited dataSet: add the column, append a row only if there
 * are no rows, then put the string. A null dataSet makes every setter a no-op. Since each setter
 * handles its own column and row, they can run in any order.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

public final class FundOperationRequest extends TradeRequest {
    public FundOperationRequest() {
        // This is the value the byte-array constructor sets afterwards via setReturnCode, so
        // either constructor yields 7471.
        super(7471);
    }

    public FundOperationRequest(byte[] bytes) {
        super(bytes);
        // This runs only after super(bytes) returns, so the fixed code is applied to the object
        // the superclass built from the input.
        this.setReturnCode(7471);
    }

    @Override
    public final void setExchangeType(String exchangeType) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("exchange_type");
            // The row is appended only for an empty set. Calling all fourteen setters therefore
            // still adds one row at most.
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
     * This is a class-specific setter rather than an override, so it is reachable only through a
     * FundOperationRequest reference.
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
     * The balance is stored as a string with no numeric check. ofcash_balance is also read by
     * FundInfoResponse and FundModifyResponse.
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
     * ofcash_status is the column that FundInfoResponse.getOfcashStatus reads.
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
     * pause_expiry_date is stored verbatim, with no date format check. FundInfoResponse reads the
     * same column name.
     */
    public final void setPauseExpiryDate(String pauseExpiryDate) {
        if(this.dataSet != null) {
            this.dataSet.addColumn("pause_expiry_date");
            if(this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }

            this.dataSet.putString("pause_expiry_date", pauseExpiryDate);
        }
    }

    /**
     * stock_account and trans_account are written only here and in FundStatusRequest.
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
