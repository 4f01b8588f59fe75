/*
 * Opens a tapped message. It maps the list position to a record index, points the activity and
 * cursor at it, sends the detail query and marks the message read. Disabled rows and positions
 * with no adapter item are ignored.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.View;
import android.widget.AdapterView;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageCenterActivity activity;
    
    MessageItemClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        if(!view.isEnabled()) {
           return ; 
        }
        if (this.activity.messageAdapter.getItem(position) != null) {
            // The adapter converts the list view position to the record index, and that index is
            // what the cursor and the popup counter use.
            this.activity.currentIndex = this.activity.messageAdapter.toDataIndex(position);
            this.activity.messageList.setIndex(this.activity.currentIndex);
            this.activity.findMessagePosition(this.activity.messageList.getPushMsgId());
            
            this.activity.markCurrentMessageRead();
        }
    }
}
