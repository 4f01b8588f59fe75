/*
 * Runnable posted by DisplayContentHandler that writes a parsed notice's sub-content into the
 * activity's body view, reaching the activity through the handler it was built with.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.market.NoticeDetail;

final class DisplayContentShowTitleTask implements Runnable {
     DisplayContentShowTitleTask(DisplayContentHandler handler,
                                NoticeDetail detail) {
        super();
        this.handler = handler;
        this.detail = detail;
    }

    @Override
    public final void run() {
        handler.activity.bodyView.setText(detail.getSubContent());
    }

    final DisplayContentHandler handler;
    final NoticeDetail detail;
}
