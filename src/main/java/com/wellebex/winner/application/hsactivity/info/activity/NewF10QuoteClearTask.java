/*
 * Runnable that resets the NewF10QuoteActivity page by removing every view from the directory view
 * and emptying the content text.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class NewF10QuoteClearTask implements Runnable {
     NewF10QuoteClearTask(NewF10QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.directoryView.removeAllViews();
        activity.contentView.setText("");
    }

    final NewF10QuoteActivity activity;
}
