/*
 * Runnable that empties only the content text of NewF10QuoteActivity and leaves the directory
 * views in place.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class NewF10QuoteClearTextTask implements Runnable {

    /**
     * 清除文本
     */
    NewF10QuoteClearTextTask(NewF10QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.contentView.setText("");
    }

    final NewF10QuoteActivity activity;
}
