/*
 * Runnable that scrolls NewF10QuoteActivity's scroll view back to the top and then puts the given
 * text into its content view.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

final class NewF10QuoteShowTextTask implements Runnable {
     NewF10QuoteShowTextTask(NewF10QuoteActivity activity, String temp) {
        this.activity = activity;
        this.temp = temp;
    }

    @Override
    public final void run() {
        activity.scrollView.scrollTo(0, 0);
        activity.contentView.setText(temp);
    }

    final NewF10QuoteActivity activity;
    final String temp;
}
