/*
 * Runs on the UI thread and writes the site name that the handler stored in About.quoteSiteInfo
 * into the quote site text view, after a fixed prefix.
 */
package com.wellebex.winner.application.hsactivity.setting;

final class AboutQuoteSiteRunnable implements Runnable {
    AboutQuoteSiteRunnable(AboutMessageHandler aboutmessagehandler) {
        this.handler = aboutmessagehandler;
    }

    @Override
    public final void run() {
        handler.about.quoteSiteVersionText.setText("\u5F53\u524D\u884C\u60C5\u7AD9\u70B9\u4FE1\u606F\uFF1A" + About.quoteSiteInfo);
    }

    final AboutMessageHandler handler;
}
