/*
 * Handles the server reply for an info list page and loads it into InfoSerialsListView. onMessage
 * hides the loading state, keeps only replies with one function id, wraps the body in a
 * ServiceNotice and decides from the record count whether another page exists. It copies each
 * record's serial number, title and send date into the list's arrays, builds a fresh
 * InfoListAdapter and posts an AdapterSetRunnable to attach it. Finally the page number moves
 * forward with a new page title when loading more, and back otherwise.
 */
package com.wellebex.winner.application.widget;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.ServiceNotice;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoListAdapter;
import com.wellebex.winner.util.DataResponseHandler;

final class InfoSerialsResponseHandler
  extends DataResponseHandler {
  final InfoSerialsListView listView;

  InfoSerialsResponseHandler(InfoSerialsListView listView) {
    this.listView = listView;
  }

  @Override
  public final void onComplete() {
    this.listView.dismissLoading();
  }

  @Override
  public final void onMessage(Message msg)
  {
    this.listView.dismissLoading();

    ResponseEvent event = (ResponseEvent)msg.obj;
    // Replies for any other function id are dropped, with the loading state already hidden.
    if (event.getFunctionId() != 20526) {
      return;
    }

    ServiceNotice notice = new ServiceNotice(event.getMessageBody());

    // The row count shown before this reply is the yardstick for whether the reply carries more.
    int oldCount = this.listView.pullView.getCount();
    boolean isLoadMore = this.listView.isLoadMore();

    int hasNext = notice.getRecordCount();
    // An empty reply leaves the arrays, adapter and page number as they were; when loading more it
    // also marks that no next page exists.
    if (hasNext == 0) {
      InfoSerialsListView.showMessage("无资讯内容！");
      if (isLoadMore) {
        this.listView.pullView.setHasNext(false);
      }

      return;
    }

    // Example: 20 rows shown and 25 records received gives hasNext true; 20 received gives false.
    if (notice.getRecordCount() > oldCount) {
      this.listView.pullView.setHasNext(true);
    }
    else {
      this.listView.pullView.setHasNext(false);
    }

    // drop the records beyond the page size
    if (notice.getRecordCount() > oldCount) {
      int i = notice.getRecordCount() - oldCount;
      for (int j = 0; j < i; j++) {
        notice.seek(oldCount);
      }
    }
    notice.clearRecords();
    // count is taken after the loop above and clearRecords, and the selection resets to the first
    // row.
    this.listView.count = notice.getRecordCount();
    this.listView.selectedIndex = 0;
    // The arrays are rebuilt only when the notice has a first record; each is count long and
    // filled by index.
    if (notice.moveNext()) {
      this.listView.serialNos = new String[this.listView.count];
      this.listView.titles = new String[this.listView.count];
      this.listView.sendDates = new String[this.listView.count];
      for (int i = 0;;) { if (i >= this.listView.count)
          break;
        notice.setIndex(i);
        this.listView.serialNos[i] = notice.getSerialNo();
        this.listView.titles[i] = notice.getTitle();
        this.listView.sendDates[i] = notice.getSendDate();
        i++; }
    }

    this.listView.adapter = new InfoListAdapter(this.listView.getContext(), ColligateInfoTitleView.class);
    this.listView.adapter.setData(notice);
    // The adapter is attached through post rather than here, by AdapterSetRunnable, which reads
    // the adapter field when it runs.
    post(new AdapterSetRunnable(this));
    if (isLoadMore) {
      this.listView.pageNo++;
      // The page title comes from the last record's position string.
      notice.setIndex(notice.getRecordCount() - 1);

      String pageTitle = notice.getPositionStr();

      this.listView.pullView.setPageTitle(this.listView.pageNo, pageTitle);
      return;
    }
    // A reply that is not a load-more steps the page number back by one.
    this.listView.pageNo--;
  }
}
