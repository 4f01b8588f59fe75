/*
 * Builds the request for code 9053 from exchange type, compact id, entrust amount, init date,
 * preend date, preend reason and stock account, and reads entrust_no back. Unlike the other
 * request classes here, each setter calls appendRow when getRowCount reports zero, before
 * putString writes the value. Every member skips a null dataSet, and the getter then returns an
 * empty string. The byte-array constructor sets 9053 through setReturnCode after the superclass
 * constructor runs.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class PreendReasonRequest extends TradeRequest {
    public PreendReasonRequest() {
        super(9053);
    }

    public PreendReasonRequest(byte[] bArr) {
        super(bArr);
        setReturnCode(9053);
    }

    @Override
    public final void setExchangeType(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("exchange_type");
            if (this.dataSet.getRowCount() == 0) {
                // appendRow is reached only while getRowCount returns 0. Every setter repeats this
                // check, so any of them may be called first.
                this.dataSet.appendRow();
            }
            this.dataSet.putString("exchange_type", str);
        }
    }

    public final void setCompactId(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("compact_id");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }
            this.dataSet.putString("compact_id", str);
        }
    }

    public final void setEntrustAmount(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("entrust_amount");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }
            this.dataSet.putString("entrust_amount", str);
        }
    }

    public final void setInitDate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("init_date");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }
            this.dataSet.putString("init_date", str);
        }
    }

    /**
     * The preend date is stored as an unparsed string, separate from init_date.
     */
    public final void setPreendDate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("preend_date");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }
            this.dataSet.putString("preend_date", str);
        }
    }

    public final String getEntrustNo() {
        return this.dataSet != null ? this.dataSet.getString("entrust_no") : "";
    }

    /**
     * The reason is free text; nothing here limits its length or content.
     */
    public final void setPreendReason(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("preend_reason");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }
            this.dataSet.putString("preend_reason", str);
        }
    }

    public final void setStockAccount(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("stock_account");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.appendRow();
            }
            this.dataSet.putString("stock_account", str);
        }
    }
}
