/*
 * Builds a request under code 9003 that sends exchange_type, ref_bs, ref_term, ref_type and
 * stock_code and reads ref_rate back from the same dataSet. Setters declare their column and then
 * write the string value, skipping a null dataSet; in that case the getter returns an empty
 * string. A byte-array constructor sets return code 9003 after the superclass constructor runs.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class RefRateRequest extends TradeRequest {
    public RefRateRequest() {
        super(9003);
    }

    public RefRateRequest(byte[] bArr) {
        super(bArr);
        setReturnCode(9003);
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

    /**
     * ref_bs is a free string; nothing here restricts its values.
     */
    public final void setRefBs(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("ref_bs");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("ref_bs", str);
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

    public final void setRefType(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("ref_type");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("ref_type", str);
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

    /**
     * Reads ref_rate, which none of this class's setters write, so its value comes from whatever
     * filled the dataSet.
     */
    public final String getRefRate() {
        return this.dataSet != null ? this.dataSet.getString("ref_rate") : "";
    }
}
