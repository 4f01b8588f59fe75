/*
 * Builds a request under code 28365 that writes exchange_type, begin_date and end_date into the
 * inherited dataSet and reads client_id from it. Dates are stored as plain strings with no format
 * or order check, so begin_date may be later than end_date. Every method skips the dataSet when it
 * is null.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.message2.TradeRequest;

public final class DateRangeRequest extends TradeRequest {
    public DateRangeRequest() {
        super(28365);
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
     * The setters are independent of one another, so either date can be set first.
     */
    public final void setBeginDate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("begin_date");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("begin_date", str);
        }
    }

    public final void setEndDate(String str) {
        if (this.dataSet != null) {
            this.dataSet.addColumn("end_date");
            if (this.dataSet.getRowCount() == 0) {
                this.dataSet.getRowCount();
            }
            this.dataSet.putString("end_date", str);
        }
    }

    @Override
    public final String getClientId() {
        return this.dataSet != null ? this.dataSet.getString("client_id") : "";
    }
}
