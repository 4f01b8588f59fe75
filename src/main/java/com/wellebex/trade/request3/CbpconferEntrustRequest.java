/*
 * Builds the request for code 9051 from seven string fields (exchange type, cbpconfer id, entrust
 * amount, ref rate, ref term, stock account and stock code), and reads entrust_no back from the
 * same dataSet. Each setter declares its column with addColumn before putString writes the value.
 * Every member skips the dataSet when it is null. The no-argument constructor passes 9051 to
 * super, and the byte-array constructor sets 9051 itself.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class CbpconferEntrustRequest extends TradeRequest {
    public CbpconferEntrustRequest() {
        super(9051);
    }

    /**
     * Passes bArr to the superclass first and only then sets the return code to 9051, so the code
     * is applied after the superclass constructor has finished.
     */
    public CbpconferEntrustRequest(byte[] bArr) {
        super(bArr);
        setReturnCode(9051);
    }

    @Override
    public final void setExchangeType(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("exchange_type");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("exchange_type", str);
        }
    }

    public final void setCbpconferId(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("cbpconfer_id");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("cbpconfer_id", str);
        }
    }

    /**
     * The amount is stored as a string, so no numeric check or formatting happens here.
     */
    public final void setEntrustAmount(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("entrust_amount");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("entrust_amount", str);
        }
    }

    public final void setRefRate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("ref_rate");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("ref_rate", str);
        }
    }

    public final void setRefTerm(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("ref_term");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("ref_term", str);
        }
    }

    /**
     * Returns an empty string rather than null when dataSet is null; otherwise the value comes
     * from dataSet.getString.
     */
    public final String getEntrustNo() {
        return this.dataSet != null ? this.dataSet.getString("entrust_no") : "";
    }

    public final void setStockAccount(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("stock_account");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("stock_account", str);
        }
    }

    public final void setStockCode(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("stock_code");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("stock_code", str);
        }
    }
}
