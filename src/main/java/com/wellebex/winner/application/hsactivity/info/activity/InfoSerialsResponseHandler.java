/*
 * Handles InfoSerialsActivity replies. A 730011 reply is parsed into a NoticeList kept on the
 * activity and trimmed to one page. Its rows are copied into the activity's serial, title, date
 * and summary arrays. The list is then wrapped in a FundInfoSource adapter that is set on the list
 * view on the UI thread. A record count above pageSize sets hasNextPage.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.NoticeList;
import com.wellebex.winner.application.hsactivity.info.adapter.FundInfoSource;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.util.DataResponseHandler;

final class InfoSerialsResponseHandler extends DataResponseHandler {
     InfoSerialsResponseHandler(InfoSerialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message msg) {
        // Both onMessage and onComplete dismiss the dialog, so it closes for a reply of any
        // function id.
        activity.dismissProgressDialog();
        ResponseEvent response = (ResponseEvent) msg.obj;
        if (response.getFunctionId() == 730011) {
            activity.request = new NoticeList(response.getMessageBody());
            if (activity.request.getRecordCount() == 0) {
                activity.showToast("\u65e0\u8d44\u8baf\u680f\u76ee\uff01");
                activity.hasNextPage = false;
                return;
            }
            // For example, pageSize 20 with 21 records sets hasNextPage, while exactly 20 records
            // clears it.
            if (activity.request.getRecordCount() > activity.pageSize) {
                activity.hasNextPage = true;
            } else {
                activity.hasNextPage = false;
            }
            // 只保留一页的记录
            if (activity.request.getRecordCount() > activity.pageSize) {
                // seek(pageSize) is called once per surplus record; for example, 25 records with
                // pageSize 20 call it 5 times.
                int n = activity.request.getRecordCount() - activity.pageSize;
                for (int i = 0; i < n; i++)
                    activity.request.seek(activity.pageSize);

            }
            activity.request.clearRecords();
            // startPage takes the record count read after trimming, and it sizes all four arrays
            // below.
            activity.startPage = activity.request.getRecordCount();
            InfoSerialsActivity.updatePageState(activity);
            // If moveNext fails, the arrays keep whatever they held before.
            if (activity.request.moveNext()) {
                activity.serialNos = new String[activity.startPage];
                activity.titles = new String[activity.startPage];
                activity.sendDates = new String[activity.startPage];
                activity.contents = new String[activity.startPage];
                for (int i = 0; i < activity.startPage; i++) {
                    activity.request.setIndex(i);
                    activity.serialNos[i] = activity.request.getIndexNo();
                    activity.titles[i] = activity.request.getTitle();
                    // The date and time are joined with two spaces.
                    activity.sendDates[i] = (new StringBuilder()).append(
                            activity.request.getSendDate()).append("  ").append(
                            activity.request.getSendTime()).toString();
                    activity.contents[i] = activity.request.getSummary();
                }

            }
            FundInfoSource adapter = new FundInfoSource(activity.getApplicationContext(), ExpandInfoTitleView.class);
            adapter.setData(activity.request);
            // The adapter is built on this thread but attached to the list only through
            // runOnUiThread.
            activity.runOnUiThread(new InfoSerialsSetAdapterTask(this, adapter));
        }
    }

    final InfoSerialsActivity activity;
}
