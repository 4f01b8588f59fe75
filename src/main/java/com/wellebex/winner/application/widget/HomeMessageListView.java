/*
 * Shows a paged list of push messages and a pop-up detail window for one message at a time. The
 * view registers itself as its own page-move listener. onReachBottom and onReachTop move the
 * Paginator forward or back and request that page, and showLoading shows a progress dialog and
 * requests the current page. The static showPageAt opens or reuses the detail window, fills it
 * from messageData at a given index, asks for the message body, sends a receipt for unread
 * messages and marks the message locally. Every request passes handler for its reply.
 */
package com.wellebex.winner.application.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;

import com.wellebex.sdk.common.message.packet.push.PushMessageListRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.info.activity.Paginator;
import com.wellebex.winner.application.hsactivity.message.MessageDetailWindow;
import com.wellebex.winner.application.hsactivity.message.MessageNavigationListenerInterface;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 消息列表页面.
 */
public class HomeMessageListView extends MovePageListView implements MovePageListener {
    /**
     * 进度框，当请求网络数据时，显示进度框。
     */
    private ProgressDialog progressDialog;
    /**
     * 当前查看的消息位置，从零开始.
     */
    int currentPage;
    /**
     * 消息数据的包装类. 包括消息的各个字段.
     */
    PushMessageListRequest messageData;
    /**
     * 消息详情页面对象.
     */
    MessageDetailWindow detailWindow;
    /**
     * 消息列表的适配器.
     */
    MessageListAdapter messageAdapter;
    /**
     * Holds the start offset and page size used by every sendPushRequest call. Only onReachBottom
     * and onReachTop move it.
     */
    Paginator pager = new Paginator();
    /**
     * 消息列表点击事件.
     */
    private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);
    /**
     * 消息页面点击事件.
     */
    MessageNavigationListenerInterface detailListener = new MessageNavigationListener(this);
    /**
     * Receives the replies to the page, message-body and receipt requests sent from this class.
     */
    Handler handler = new MessageHandler(this);


    public HomeMessageListView(Context context) {
        super(context);
        // Each constructor registers the view as its own MovePageListener, so its onReachBottom
        // and onReachTop overrides receive page moves.
        setMovePageListener(this);
    }

    public HomeMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovePageListener(this);
    }

    public HomeMessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMovePageListener(this);
    }

    /**
     * 显示指定位置的消息详情.
     */
    static void showPageAt(HomeMessageListView view, int index) {
        // The window is created on the first call, sized 300×440 dp and centred on the root view.
        // Later calls only show it again if it has been dismissed, so its settings are applied
        // once.
        if (view.detailWindow == null) {
            view.detailWindow = new MessageDetailWindow(view.getContext());
            view.detailWindow.setNavigationListener(view.detailListener);
            view.detailWindow.setHeight(StringUtils.dpToPx(440.0f));
            view.detailWindow.setWidth(StringUtils.dpToPx(300.0f));
            view.detailWindow.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.transparent));
            view.detailWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
            view.detailWindow.setOutsideTouchable(true);
            view.detailWindow.setTouchable(true);
        } else if (!view.detailWindow.isShowing()) {
            view.detailWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
        }
        // Button state comes from currentPage, which this method does not set. Callers must update
        // currentPage to index first, or the previous and next buttons won't match the message
        // shown.
        view.updatePageButtons();
        // The index is set before the title, date, id and status are read.
        view.messageData.setIndex(index);
        int count = view.messageData.getRecordCount();
        // A zero-based index is shown one-based; for example index 0 of 12 records displays
        // "1/12".
        view.detailWindow.setCountText(index + 1 + "/" + count);
        view.detailWindow.setTitleText(view.messageData.getPushMsgTitle());
        view.detailWindow.setDateText(view.messageData.getCreateDate());
        TradeRequests.queryPushMessage(view.messageData.getPushMsgId(), view.handler);
        // A receipt is sent only for status "0". The status is then set to "3" whatever it was,
        // and the adapter is told to redraw the list.
        if (view.messageData.getPushReceiptStatus().equals("0")) {
            TradeRequests.sendCodeRequest(StringUtils.getSavedUser(), view.messageData.getPushMsgId(), view.handler);
        }
        view.messageData.setPushReceiptStatus("3");
        view.messageAdapter.notifyDataSetChanged();
    }

    /**
     * With 5 records and currentPage 4, next is disabled and previous enabled. At currentPage 0
     * previous is disabled, and with a single record both buttons are off. detailWindow must
     * already exist, as showPageAt ensures.
     */
    final void updatePageButtons() {
        if (currentPage < this.messageData.getRecordCount() - 1) detailWindow.setNextEnabled(true);
        else detailWindow.setNextEnabled(false);
        if (currentPage > 0) {detailWindow.setPreviousEnabled(true);}
        else detailWindow.setPreviousEnabled(false);
    }

    @Override
    public final void onVisibleRangeChanged(int firstVisibleItem, int visibleItemCount) {
    }

    /**
     * 滑到底部触发事件.
     */
    @Override
    public final void onReachBottom() {
        // When no page follows, a toast is shown instead of a request.
        if (pager.hasNext()) {
            pager.advance();
            TradeRequests.sendPushRequest(StringUtils.getSavedUser(),  pager.getStart(),  pager.getPageSize(),  handler);
        } else {StringUtils.showToast("已经是最后一页了");}
    }

    protected final void dismissProgress() {
        // Cancels only a dialog that exists and is showing, so it is harmless before showLoading
        // has run.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
    }

    public final void showLoading() {
        // The dialog is built once and reused. It can be cancelled by the back key or by its close
        // button through CancelDialogListener.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.getContext());
            this.progressDialog.setMessage("加载数据,请稍候……");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(true);
            this.progressDialog.setButton("关闭", new CancelDialogListener(this));
        }
        this.progressDialog.show();
        // initView runs before the request, which is sent for the pager's current start, not for
        // the first page.
        initView();
        TradeRequests.sendPushRequest(StringUtils.getSavedUser(), pager.getStart(), pager.getPageSize(), handler);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the view is inflated from XML. A view built with a
        // constructor in code gets no item click listener here.
        setOnItemClickListener(itemClickListener);
    }

    @Override
    public final void onReachTop() {
        // When already on the first page, a toast is shown instead of a request.
        if (pager.hasPrevious()) {
            pager.retreat();
            TradeRequests.sendPushRequest(StringUtils.getSavedUser(), pager.getStart(), pager.getPageSize(), handler);
        } else {StringUtils.showToast("已经是第一页了");}
    }
}
