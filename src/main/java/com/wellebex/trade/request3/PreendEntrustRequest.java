/*
 * Builds the request for code 9054 from exchange type, compact id, entrust amount, init date,
 * oppcsfc compact id, preend flag and stock account, and reads entrust_no back. Each setter first
 * declares its column with addColumn and then writes the string with putString, and does nothing
 * when dataSet is null. Both constructors tie the request to 9054: the empty one through super,
 * the byte-array one through setReturnCode.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class PreendEntrustRequest extends TradeRequest {
    public PreendEntrustRequest() {
        super(9054);
    }

    /**
     * setReturnCode can only run after super(bArr) has returned, because a Java constructor must
     * call super first. The code set here therefore follows whatever the superclass constructor
     * did with the bytes.
     */
    public PreendEntrustRequest(byte[] bArr) {
        super(bArr);
        setReturnCode(9054);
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

    public final void setCompactId(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("compact_id");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("compact_id", str);
        }
    }

    public final void setEntrustAmount(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("entrust_amount");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("entrust_amount", str);
        }
    }

    public final void setInitDate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("init_date");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("init_date", str);
        }
    }

    /**
     * Writes its value under its own column, oppcsfc_compact_id, which is separate from the
     * compact_id column that setCompactId uses.
     */
    public final void setOppcsfcCompactId(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("oppcsfc_compact_id");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("oppcsfc_compact_id", str);
        }
    }

    /**
     * Returns an empty string when dataSet is null.
     */
    public final String getEntrustNo() {
        return this.dataSet != null ? this.dataSet.getString("entrust_no") : "";
    }

    public final void setPreendFlag(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("preend_flag");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("preend_flag", str);
        }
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
}
