/*
 * Shows a paged list of notices for one information service named in the launching intent, twenty
 * per page. Reaching the bottom or top of the list moves a private offset forward or back by one
 * page and calls loadPage. loadPage sends a function 115 request whose reply goes to handler, and
 * updatePageState turns that offset into pageIndex. onWellebexCreate must run first, because it
 * reads the intent extras that every request uses.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.widget.AdapterView;

import com.wellebex.market.NoticeList;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.MovePageListener;
import com.wellebex.winner.net.ConnectionManager;

/**
 * 信息中心 过去揭示等
 */
public class InfoSerialsActivity extends AbstractActivity implements MovePageListener {

  MovePageListView listView;
  private GestureDetector gestureDetector;
  String infoService = "";
  private String titleText = "";
  private String branchNoSend;

  private GestureDetector.OnGestureListener gestureListener = new InfoSerialsFlingListener(this);

  private Handler handler = new InfoSerialsResponseHandler(this);

  private AdapterView.OnItemClickListener itemClickListener = new InfoSerialsItemClickListener(this);

  int pageIndex;
  String lockFlag = "";
  int startPage;
  int pageSize = 20;
  NoticeList request;

  String[] serialNos;
  String[] titles;
  String[] sendDates;
  String[] contents;

  private PageCache pageCache = new PageCache();

  /**
   * Records the page shown, from the offset of the last request.
   */
  static void updatePageState(InfoSerialsActivity activity) {
    // Integer division gives the zero-based page, e.g. offset 40 with pageSize 20 yields page 2.
    activity.pageIndex = activity.offset / activity.pageSize;
  }

  boolean hasNextPage;
  private int offset;

  private void loadPage(int offset) {
    showProgressDialog();
    NoticeList noticeList = new NoticeList();
    // The branch number is added only when the intent extra is exactly "true" and a current
    // account exists; otherwise the field is left out.
    if("true".equals(branchNoSend) && WinnerApplication.getInstance().getCacheManager().getCurrentAccount()!=null){
      noticeList.putString("branch_no_send", WinnerApplication.getInstance().getCacheManager().getCurrentAccount().getBranchNo());
    }
    noticeList.setServiceNo(infoService);
    // The request takes a one-based page number: offset 0 becomes "1" and offset 40 becomes "3".
    noticeList.setStart(String.valueOf(offset / pageSize + 1));
    // Asks for 21 records, one more than pageSize.
    noticeList.setLimit(String.valueOf((pageSize+1)));
    noticeList.setFunctionId(115);
    ConnectionManager.sendRequest(noticeList, handler);
  }

  @Override
  public CharSequence getCustomeTitle() {
    // A missing title extra leaves titleText null, so the base title is used; an empty string is
    // still returned as it is.
    if (titleText == null) {
      return super.getCustomeTitle();
    } else {
      return titleText;
    }
  }

  @Override
  public final void onVisibleRangeChanged(int arg0, int arg1) {
  }

  /**
   * 到达底部
   */
  @Override
  public final void onReachBottom() {
    // When hasNextPage is false the offset stays put and a toast is shown instead of a request.
    if(!hasNextPage){
      showToast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
      return;
    }
    offset = (short) (offset + pageSize);
    loadPage(offset);
  }

  /**
   * 到达顶部
   */
  @Override
  public final void onReachTop() {
    // At offset 0 there is no earlier page, so only a toast is shown and no request is sent.
    if(offset == 0){
      showToast("\u5df2\u7ecf\u662f\u7b2c\u4e00\u9875\u4e86");
      return;
    }
    offset -= pageSize;
    loadPage(offset);
  }

  @Override
  public void onWellebexCreate(Bundle paramBundle) {
    setContentView(R.layout.info_serial_activity);

    // UI
    this.listView = (MovePageListView) this.findViewById(R.id.list);
    this.listView.setMovePageListener(this);

    // 获取参数
    Intent intent = getIntent();
    this.infoService = intent.getStringExtra("info_service");
    this.titleText = intent.getStringExtra("activity_title_key");
    this.lockFlag = intent.getStringExtra("info_lock_flag");
    this.branchNoSend = intent.getStringExtra("branch_no_send");

    this.listView.setOnItemClickListener(itemClickListener);
    this.listView.setLongClickable(false);

    // 清除缓存，并加载第一页
    this.pageCache.resetIndex();
    this.gestureDetector = new GestureDetector(this, gestureListener);
    // The first load starts from offset 0.
    loadPage(0);
  }
}
