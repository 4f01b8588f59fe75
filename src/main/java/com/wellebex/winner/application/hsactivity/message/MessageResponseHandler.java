/*
 * Turns the message center's server replies into activity updates. A reply with function id 730003
 * rebuilds the list: new cursor and adapter, pager total, MessageListRefresher on the UI thread,
 * and handling of any pending message id. A reply with 731004 carries one message's body and posts
 * MessageDetailShower. Both onMessage and onSuccess dispatch on these two ids.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.common.message.packet.push.PushMessageListRequest;
import com.wellebex.sdk.common.message.packet.push.PushMessageQueryRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * The list logic is duplicated in onMessage and onSuccess; a change to one path must be made in
 * both. Only onSuccess ends with onComplete.
 */
final class MessageResponseHandler extends DataResponseHandler {
    final MessageCenterActivity activity;
    
    MessageResponseHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message message) {
        // Only messages whose obj is a ResponseEvent are handled; anything else is dropped.
        if (message != null) {
            Object object = message.obj;
            if ((object instanceof ResponseEvent)) {
                ResponseEvent responseevent = (ResponseEvent) object;
                if (responseevent.getFunctionId() == 730003) {
                    this.activity.messageListView.resetState();
                    // A new adapter is built for each reply so that MessageListRefresher attaches
                    // one bound to the new cursor.
                    this.activity.messageAdapter = new GenericListAdapter<MessageItemView>(this.activity, MessageItemView.class);
                    this.activity.messageList = new PushMessageListRequest(responseevent.getMessageBody());

                    // With no records, the reply's total count is not read and the pager total
                    // becomes 0.
                    if(this.activity.messageList.getRecordCount() > 0){
                        this.activity.pager.setTotal(this.activity.messageList.getTotalCount());
                    } else {
                        this.activity.pager.setTotal(0);
                    }
                    this.activity.messageAdapter.setDataWithProvider(this.activity.messageList, this.activity.itemListener);
                    // The refresher runs later on the UI thread, while this thread goes on to move
                    // messageList's cursor in the scan below.
                    this.activity.runOnUiThread(new MessageListRefresher(this.activity));
                    
                    // Sends the pending id's detail query, then scans this page for the matching
                    // record so that markCurrentMessageRead sees the cursor on it. The id is
                    // cleared whether or not it was found, so later list replies skip it.
                    if (!this.activity.pendingMessageId.equals("-1")) {
                       this.activity.findMessagePosition(this.activity.pendingMessageId);
                       this.activity.messageList.clearRecords();
                       while (this.activity.messageList.moveNext()) {
                           if (this.activity.messageList.getPushMsgId().equals(this.activity.pendingMessageId)) {
                               this.activity.markCurrentMessageRead();
                               break;
                           }
                       }
                       this.activity.pendingMessageId = "-1";
                    }
                    return;
                } 
                if (responseevent.getFunctionId() == 731004) {
                    PushMessageQueryRequest pushmessagequeryrequest = new PushMessageQueryRequest(responseevent.getMessageBody());
                    // With no records in the reply, no popup is shown and pendingIndex keeps its
                    // value.
                    if (pushmessagequeryrequest.getRecordCount() > 0) {
                        String content = pushmessagequeryrequest.getMsgContent();
                        responseevent.getReturnCode();
                        int index = this.activity.pendingIndex;
                        this.activity.runOnUiThread(new MessageDetailShower(this.activity, content));
                        this.activity.pendingIndex = -1;
                    }
                }
            }
        }
    }

    @Override
    protected final void onSuccess(ResponseEvent event) {
        if (event.getFunctionId() == 730003) {
            this.activity.messageListView.resetState();
            this.activity.messageAdapter = new GenericListAdapter<MessageItemView>(this.activity, MessageItemView.class);
            this.activity.messageList = new PushMessageListRequest(event.getMessageBody());
            if(this.activity.messageList.getRecordCount() > 0){
                this.activity.pager.setTotal(this.activity.messageList.getTotalCount());
            } else {
                this.activity.pager.setTotal(0);
            }
            this.activity.messageAdapter.setDataWithProvider(this.activity.messageList, this.activity.itemListener);
            this.activity.runOnUiThread(new MessageListRefresher(this.activity));
            
            // Same pending-id handling as in onMessage: query, scan this page, mark read, then
            // clear.
            if (!this.activity.pendingMessageId.equals("-1")) {
               this.activity.findMessagePosition(this.activity.pendingMessageId);
               this.activity.messageList.clearRecords();
               while (this.activity.messageList.moveNext()) {
                   if (this.activity.messageList.getPushMsgId().equals(this.activity.pendingMessageId)) {
                       this.activity.markCurrentMessageRead();
                       break;
                   }
               }
               this.activity.pendingMessageId = "-1";
            }
        } else if (event.getFunctionId() == 731004) {
            PushMessageQueryRequest pushmessagequeryrequest = new PushMessageQueryRequest(event.getMessageBody());
            // Unlike the onMessage branch, this path leaves pendingIndex as it is.
            if (pushmessagequeryrequest.getRecordCount() > 0) {
                this.activity.runOnUiThread(new MessageDetailShower(this.activity, pushmessagequeryrequest.getMsgContent()));
            }
        }
        
        // Runs after either branch and after replies with any other function id.
        onComplete();
    }
}
