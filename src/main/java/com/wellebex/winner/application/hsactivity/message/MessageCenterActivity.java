/*
 * Shows the user's push messages one server page at a time in a pull-to-refresh list, and opens a
 * detail popup for a chosen message. Every request goes out through TradeRequests with the shared
 * responseHandler. MessageResponseHandler then rebuilds messageList and messageAdapter on each
 * list reply and posts MessageListRefresher or MessageDetailShower to the UI thread. The listener
 * classes in this package read and write this activity's package-private fields directly, so
 * currentIndex, pager, messageList and pendingMessageId are state shared across them. A message id
 * taken from BaseBroadcastReceiver's pending extras waits in pendingMessageId until the next list
 * reply marks it read.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.common.message.packet.push.PushMessageListRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemTextProvider;
import com.wellebex.winner.application.hsactivity.home.components.NewsComponent;
import com.wellebex.winner.application.hsactivity.info.activity.Paginator;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.widget.PullListener;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.broadcastReceiver.BaseBroadcastReceiver;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.requirements.DesktopItem;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class MessageCenterActivity extends AbstractActivity implements PullListener {
    /**
     * Cursor over the current page's records. It is null until the first list reply and is
     * replaced by a new object on each one. Its position is shared, so callers call setIndex
     * before reading a record's fields.
     */
    PushMessageListRequest messageList;
    PullToRefreshListView messageListView;
    MessageDetailWindow detailWindow;
    GenericListAdapter<MessageItemView> messageAdapter;
    
    /**
     * Record index on the current page of the message shown in the popup. MessagePageNavigator
     * moves it by one, and MessageDetailShower turns it into the "n/total" counter.
     */
    int currentIndex;
    /**
     * Set by onNewIntent from findMessagePosition's return value, and set back to -1 by the detail
     * branch of MessageResponseHandler.onMessage.
     */
    int pendingIndex = -1;
    int unreadCount;
    int totalCount;
    /**
     * Page position, shared with MessageCenterCheckedListener, which swaps in a fresh Paginator
     * whenever the filter changes.
     */
    Paginator pager = new Paginator();
    /**
     * Id of a message to mark read after the next list reply; "-1" means none. It is filled from
     * an int extra by loadPendingMessageId.
     */
    String pendingMessageId = "-1";
    
    final class MessageListCallback implements ItemTextProvider {
        MessageListCallback() {
            super();
        }
                
        public String getText() {
            return null;
        }

        /**
         * Returns "" for every cell: the messages have no group titles (the adapter heads a group
         * only where the text changes). The list is drawn from messageList, which stays while it
         * shows; other pages come with onPullUp and onPullDown.
         */
        public String getText(DatasetPacket data) {
            return "";
        }

        public void onDrawEnded() {
            // no op
        }
    }
    
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new MessageCenterCheckedListener(this);
    
    private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);
    
    MessageNavigationListenerInterface pageListener = new MessagePageNavigator(this);
    
    private CheckBox filterCheckBox;
    
    /**
     * The adapter reads row group text through this provider each time MessageResponseHandler
     * calls setDataWithProvider.
     */
    final ItemTextProvider itemListener = new MessageListCallback();
   
    DataResponseHandler responseHandler = new MessageResponseHandler(this);

    @Override
    public CharSequence getCustomeTitle() {
        // Uses the name of the configured desktop item "1-22" as the title when it exists, and
        // otherwise the built-in text.
        DesktopItem sub = WinnerApplication.getInstance().getTaskManager().getDesktopItems().get("1-22");
        if (sub != null) {
            return sub.getName();
        } else {
            return "消息中心";
        }
    }

    @Override
    protected void createTitleView() {
        super.createTitleView();
        LinearLayout rightBtnLayout = (LinearLayout) this.findViewById(R.id.title_button_layout);
        rightBtnLayout.setVisibility(View.VISIBLE);
        filterCheckBox = new CheckBox(this);
        rightBtnLayout.addView(filterCheckBox, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        filterCheckBox.setButtonDrawable(R.drawable.checkbox_selector_message_status);
        filterCheckBox.setText("只看未读");
        filterCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        
        // Shrinks the inherited search button to 1x1 and hides it, so it takes no visible room
        // next to the filter box.
        ViewGroup.LayoutParams params = searchBtn.getLayoutParams();
        params.width = 1;
        params.height = 1;
        searchBtn.setLayoutParams(params);
        searchBtn.setVisibility(View.INVISIBLE);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // CompoundButton calls its listener only when the state actually changes, so if the box
        // was checked, this also resets pager and sends a full-list request through
        // MessageCenterCheckedListener before the request below.
        filterCheckBox.setChecked(false);
        
        // Asks for the pager's current page of all messages. The reply comes back in
        // responseHandler, and whatever sendPushRequest returns is kept in totalCount.
        totalCount = TradeRequests.sendPushRequest(
                WinnerApplication.getInstance().getPreferences().getUserTelephone(), pager.getPageIndex(), pager.getPageSize(), responseHandler);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // messageList is null until the first list response. Any record still at status "0" flags
        // unread messages on the home component.
        if (null != messageList) {
            messageList.clearRecords();
            while (messageList.moveNext()) {
                if ("0".equals(messageList.getPushReceiptStatus())) {
                    // One record at status "0" is enough to set the static flag, so the scan stops
                    // there.
                    NewsComponent.pinganDataLoaded = true;
                    break;
                }
            }
        }
    }

    @Override
    public void handleLeftHomeButton() {
        // The popup is dismissed before finishing so it does not outlive the activity's window.
        if ((null != detailWindow) && detailWindow.isShowing()) {
            detailWindow.dismiss();
        }
        
        finish();
        // After finishing, it opens page "1-4" instead of going back to whatever lay below.
        ActivityNavigator.startPage(this, "1-4");
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.message_center_activity);
        
        messageListView = (PullToRefreshListView) findViewById(R.id.message_list);
        messageListView.setOnItemClickListener(itemClickListener);
        messageListView.setOnRefreshListener(this);
        
        // Only the pending id is read here. It is consumed by the list reply to the request that
        // onResume sends.
        loadPendingMessageId();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the popup if it is open; otherwise it leaves for page "1-4" like the home
        // button. Returning true stops the default back handling in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((null != detailWindow) && detailWindow.isShowing()) {
                detailWindow.dismiss();
            } else {
                finish();
                ActivityNavigator.startPage(this, "1-4");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadPendingMessageId();
        
        // A running activity can get a new message id this way. Both queries reply to
        // responseHandler, and pendingMessageId stays set so the next list reply also marks that
        // message read.
        if (!pendingMessageId.equals("-1")) {
           this.pendingIndex = findMessagePosition(pendingMessageId);
           
           TradeRequests.sendCodeRequest(WinnerApplication.getInstance().getPreferences().getUserTelephone(), pendingMessageId, responseHandler);
        }
    }

    @Override
    public final void onPullDown() {
        // Moves back one page and requests it; on a pager without a previous page nothing happens.
        if (pager.hasPrevious()) {
            pager.retreat();
            queryMessageCounts();
        }
    }

    @Override
    public final void onPullUp() {
        // Same as onPullDown but forward, limited by pager.hasNext.
        if (pager.hasNext()) {
            pager.advance();
            queryMessageCounts();
        }
    }
    
    private void loadPendingMessageId() {
        // Reset first so an id from an earlier intent is not reused. A null or empty bundle leaves
        // "-1". Bundle.getInt gives 0 for a missing key, so a non-empty bundle without "msg_id"
        // yields "0", and an id of 42 yields "42".
        pendingMessageId = "-1";
        boolean hasPending = BaseBroadcastReceiver.hasPendingExtras();
        if (hasPending) {
            Bundle bundle = BaseBroadcastReceiver.takePendingExtras();
            if (bundle == null) {
                return;
            } 
            if (bundle.isEmpty()) {
                return;
            } else {
                pendingMessageId = bundle.getInt("msg_id") + "";
            }
        }
    }
    
    /**
     * Sends a push-message query for the id and returns whatever queryPushMessage returns. The
     * query's reply arrives in responseHandler.
     */
    final int findMessagePosition(String messageId) {
        return TradeRequests.queryPushMessage(messageId, responseHandler);
    }
    
    /**
     * Precondition: messageList must be positioned on the message. Only a status "0" record sends
     * sendCodeRequest, and the status then becomes "3", so repeated calls for one message send a
     * single request. The adapter is told to redraw in every case.
     */
    final void markCurrentMessageRead() {
        if (messageList.getPushReceiptStatus().equals("0")) {
            TradeRequests.sendCodeRequest(WinnerApplication.getInstance().getPreferences().getUserTelephone(), messageList.getPushMsgId(), responseHandler);
        }
        messageList.setPushReceiptStatus("3");
        messageAdapter.notifyDataSetChanged();
    }
    
    /**
     * Re-requests the page the pager now points at. It uses the unread-only request when the
     * filter box is checked and the full list otherwise, the same choice
     * MessageCenterCheckedListener makes.
     */
    private void queryMessageCounts() {
        if (filterCheckBox.isChecked()) {
            unreadCount = TradeRequests.sendRawPushRequest(
                    WinnerApplication.getInstance().getPreferences().getUserTelephone(), pager.getPageIndex(), pager.getPageSize(), responseHandler);
        } else {
            totalCount = TradeRequests.sendPushRequest(
                    WinnerApplication.getInstance().getPreferences().getUserTelephone(), pager.getPageIndex(), pager.getPageSize(), responseHandler);
        }
    }
}
