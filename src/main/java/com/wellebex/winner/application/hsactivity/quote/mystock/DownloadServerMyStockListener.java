/*
 * On confirm, sends the locally stored stock list to the server as a list request under the user's
 * stored telephone number. It records the request id on the activity and shows the progress
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class DownloadServerMyStockListener implements DialogInterface.OnClickListener {
    final MyStockActivity activity;

    DownloadServerMyStockListener(MyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        List<FieldId> fields;
        FieldId fieldId;
        // 加入本地自选股
        String[] stocks = this.activity.getWinnerApplication().getPreferences().getMyStockArray();
        fields = new ArrayList<>();
        // A null local array yields an empty field list instead of a failure, and unparseable keys
        // are dropped.
        if (stocks != null) {
            for (String stock : stocks) {
                fieldId = StringUtils.parseStockKey(stock);
                if (fieldId != null) {
                    fields.add(fieldId);
                }
            }
        }

        String a = activity.getWinnerApplication().getPreferences().getUserTelephone();
        activity.requestId = TradeRequests.sendListRequest(fields, a, this.activity.handler);
        activity.showProgressDialog();

        // 如果自选股原来为空
        if (stocks == null || stocks.length == 0 || (stocks.length == 1 && stocks[0].equals(""))) {
            // A null array, a zero-length array and a single empty-string entry all count as
            // empty. The empty list is still sent, so the toast warns that the server list has
            // been cleared.
            activity.showToast("服务器自选股被清空！");
        }
    }
}
