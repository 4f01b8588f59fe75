/*
 * On confirm, turns the locally stored stock keys into FieldIds and sends them as one list request
 * under the account code given at construction. It keeps the returned request id in the activity's
 * requestId, then shows the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class DownloadLocalMyStockListener implements DialogInterface.OnClickListener {
    final MyStockActivity activity;
    final String accountCode;

    DownloadLocalMyStockListener(MyStockActivity activity, String str) {
        this.activity = activity;
        this.accountCode = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] stockCodes = this.activity.getWinnerApplication().getPreferences().getMyStockArray();

        List<FieldId> fields = new ArrayList<>();
        FieldId fieldId;
        // Keys for which parseStockKey returns null are skipped, so the request may carry fewer
        // entries than the stored array, or none.
        for (String stockCode2 : stockCodes) {
            fieldId = StringUtils.parseStockKey(stockCode2);
            if (fieldId != null) {
                fields.add(fieldId);
            }
        }
        this.activity.requestId = TradeRequests.sendListRequest(fields, this.accountCode, this.activity.handler);
        this.activity.showProgressDialog();
    }
}
