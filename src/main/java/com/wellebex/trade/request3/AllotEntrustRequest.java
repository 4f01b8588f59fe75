/*
 * Builds a request under code 9052 carrying allot_no and entrust_no as string columns in the
 * inherited dataSet. Both setters add their column before writing the value, and both do nothing
 * when dataSet is null. Neither value is read back in this class.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class AllotEntrustRequest extends TradeRequest {
    public AllotEntrustRequest() {
        super(9052);
    }

    public final void setAllotNo(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("allot_no");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("allot_no", str);
        }
    }

    public final void setEntrustNo(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("entrust_no");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("entrust_no", str);
        }
    }
}
