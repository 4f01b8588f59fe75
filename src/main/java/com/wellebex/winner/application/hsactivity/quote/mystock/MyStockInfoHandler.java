/*
 * Receives the asynchronous reply to MyStockInformationView.loadPage and parses one page of
 * records into the view's parallel arrays and paging fields. It then builds the list adapter on
 * the main thread. It relies on the view's context being an AbstractActivity, whose progress
 * dialog it closes both on completion and on each message.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.ProductInfo;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class MyStockInfoHandler extends DataResponseHandler {

    final MyStockInformationView view;

    MyStockInfoHandler(MyStockInformationView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        ((AbstractActivity) view.getContext()).dismissProgressDialog();
    }

    @Override
    public final void onMessage(Message msg) {
        ((AbstractActivity) view.getContext()).dismissProgressDialog();
        ResponseEvent response = (ResponseEvent) msg.obj;
        int sId = response.getFunctionId();

        // Only replies with function id 50891 are processed; any other reply just closes the
        // progress dialog.
        if (sId == 50891) {

            byte[] bResult = response.getMessageBody();
            ProductInfo data = new ProductInfo(bResult);
            data.clearRecords();
            view.pageCount = data.getRecordCount();
            int realPageSize = view.pageSize;
            // loadPage requests pageSize + 1 records, so receiving exactly that many means another
            // page exists, and the extra record is left out of pageCount. With pageSize 20, 21
            // records give hasMore true and pageCount 20, while 15 records give hasMore false and
            // pageCount 15.
            if (view.pageCount == realPageSize + 1) {
                view.hasMore = true;
                data.seek(realPageSize);
                view.pageCount = realPageSize;
            } else {
                view.hasMore = false;
            }
            // Selection resets to the first row of each newly loaded page.
            view.selectedIndex = 0;

            // If the cursor has no first record, the arrays keep the previous page's values.
            if (data.moveNext()) {
                // All five arrays have length pageCount, the extra row left out, and they share
                // one index.
                view.codes = new String[view.pageCount];
                view.names = new String[view.pageCount];
                view.prices = new String[view.pageCount];
                view.dates = new String[view.pageCount];
                view.extras = new String[view.pageCount];

                // Each row i is read through setIndex(i). The index number becomes the code, the
                // send date becomes the price, the group becomes the date and the file path
                // becomes the extra, matching how MyStockItemClickListener hands them to the
                // popup.
                for (int i=0; i<view.pageCount; i++) {
                    data.setIndex(i);
                    view.codes[i] = data.getIndexNo() + "";
                    view.names[i] = data.getTitle();
                    view.prices[i] = data.getSendDate() + "";
                    view.dates[i] = data.getGroup();
                    view.extras[i] = data.getFilepath();
                }
            }
            // This checks the untrimmed record count, so a reply of 21 records still counts as
            // data. An empty reply shows a no-data toast and leaves the empty adapter that
            // loadPage installed.
            if (data.getRecordCount() > 0) {
                Runnable runnable = new AdapterSetupRunnable(view, data);
                // The thread check compares ids with the main looper's thread. Off the main
                // thread, the runnable is posted to the view, because Android views may only be
                // changed on the UI thread.
                boolean mainThread = Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
                if (mainThread) {
                    runnable.run();
                } else {
                    view.post(runnable);
                }
            }else{
                StringUtils.showToast("无数据");
            }
        }
    }
}
