/*
 * Posted to the UI thread after each list reply. It attaches the newly built adapter and gives the
 * list view the pager's page index and whether earlier and later pages exist.
 */
package com.wellebex.winner.application.hsactivity.message;

final class MessageListRefresher implements Runnable {
    final MessageCenterActivity activity;
    
    MessageListRefresher(MessageCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.activity.messageListView.setAdapter(this.activity.messageAdapter);
        this.activity.messageListView.setPageInfo(this.activity.pager.getPageIndex(), this.activity.pager.hasPrevious(), this.activity.pager.hasNext());
    }
}
