/*
 * Runs on the UI thread to show or refresh the detail popup for messageList's record at the
 * activity's currentIndex, using body text from a detail query reply. The window is built once and
 * kept in the activity, so later runs re-show it only when hidden. Every run then updates the
 * arrow states, the counter, the title, the date and the body.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.Gravity;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

final class MessageDetailShower implements Runnable {
    final MessageCenterActivity activity;
    final String contentText;
    
    MessageDetailShower(MessageCenterActivity activity, String text) {
        this.activity = activity;
        this.contentText = text;
    }
    
    @Override
    public final void run() {
        // The first run builds a 300x440 dp window centred on the decor view and sends its arrow
        // taps to the activity's pageListener.
        if (this.activity.detailWindow == null) {
            this.activity.detailWindow = new MessageDetailWindow(this.activity);
            this.activity.detailWindow.setNavigationListener(this.activity.pageListener);
            this.activity.detailWindow.setHeight(StringUtils.dpToPx(440.0F));
            this.activity.detailWindow.setWidth(StringUtils.dpToPx(300.0F));
            this.activity.detailWindow.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.transparent));
            this.activity.detailWindow.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            this.activity.detailWindow.setOutsideTouchable(true);
            this.activity.detailWindow.setTouchable(true);
        } else if (!this.activity.detailWindow.isShowing()) {
            // Any exception from showAtLocation is swallowed here, and the fields below are still
            // updated.
            try {
                this.activity.detailWindow.showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                // 窗口无法显示时忽略
            }
        }
    
        // Next is enabled while a record follows currentIndex on this page, and previous while one
        // precedes it. Example: 5 records with currentIndex 4 turn next off and previous on, and
        // the counter reads "5/5".
        if (this.activity.currentIndex < this.activity.messageList.getRecordCount() - 1) {
            this.activity.detailWindow.setNextEnabled(true);
        } else {
            this.activity.detailWindow.setNextEnabled(false);
        }
        if (this.activity.currentIndex > 0) {
            this.activity.detailWindow.setPreviousEnabled(true);
        } else {
            this.activity.detailWindow.setPreviousEnabled(false);
        }
    
        this.activity.detailWindow.setCountText(""+(this.activity.currentIndex+1) + "/" + this.activity.messageList.getRecordCount());
                
        // The cursor is set again before reading title and date, because other scans of
        // messageList move the same shared position.
        this.activity.messageList.setIndex(this.activity.currentIndex);
        this.activity.detailWindow.setTitleText(this.activity.messageList.getPushMsgTitle());
        this.activity.detailWindow.setDateText(this.activity.messageList.getCreateDate());
        this.activity.detailWindow.setContentIdText(this.contentText);
    }
}
