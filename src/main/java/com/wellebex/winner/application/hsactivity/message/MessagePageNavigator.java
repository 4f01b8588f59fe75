/*
 * Handles the popup's arrows. A code of 1 or -1 moves currentIndex one record within the current
 * page, then queries the new message's detail and marks it read. At either end of the page, or for
 * any other code, nothing happens; no other page is loaded.
 */
package com.wellebex.winner.application.hsactivity.message;

final class MessagePageNavigator implements MessageNavigationListenerInterface {
    final MessageCenterActivity activity;
    
    MessagePageNavigator(MessageCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void turnPage(int pageCode) {
        if (1 == pageCode) {
            if (this.activity.currentIndex < this.activity.messageList.getRecordCount() - 1) {
                // The pre-increment updates currentIndex before setIndex reads it, so the field
                // and the cursor stay in step.
                this.activity.messageList.setIndex(++ this.activity.currentIndex);
                this.activity.findMessagePosition(this.activity.messageList.getPushMsgId());
                this.activity.markCurrentMessageRead();
            }
        } else if (-1 == pageCode) {
            if (this.activity.currentIndex > 0) {
                this.activity.messageList.setIndex(-- this.activity.currentIndex);
                this.activity.findMessagePosition(this.activity.messageList.getPushMsgId());
                this.activity.markCurrentMessageRead();
            }
        }
    }
}
