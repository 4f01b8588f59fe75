/*
 * Runnable that QuoteResponseHandler posts with the first record of a function-6304 response. It
 * writes the record's name into the group's name field. If name and code are both non-blank it
 * reports the record through onStockResult; otherwise it resets the listener and shows a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.winner.util.StringUtils;

final class StockCodeRunnable implements Runnable {
    final QuoteResponseHandler parent;
    final StockRecord record;
    final String code;

    StockCodeRunnable(QuoteResponseHandler parent, StockRecord record, String code) {
        super();
        this.parent = parent;
        this.record = record;
        this.code = code;
    }

    @Override
    public final void run() {
        // The name is written before the check, so a blank name also blanks the field.
        this.parent.group.nameEdit.setText(this.record.getStockName());
        if (this.record.getStockName().trim().length() > 0 && this.code.trim().length() > 0) {
            if (this.parent.group.listener != null) {
                this.parent.group.listener.onStockResult(this.record);
            }
        }
        else {
            // Takes the same path as an empty 6304 response in QuoteResponseHandler.
            this.parent.group.postListener(this.parent.group.listener);
            StringUtils.showToast("\u65e0\u6b64\u8bc1\u5238\u4ee3\u7801");
        }
    }
}
