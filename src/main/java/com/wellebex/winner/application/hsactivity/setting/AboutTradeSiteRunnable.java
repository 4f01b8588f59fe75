/*
 * Runs on the UI thread and writes the site name that the handler stored in About.tradeSiteInfo
 * into the trade site text view, after a fixed prefix.
 */
package com.wellebex.winner.application.hsactivity.setting;

final class AboutTradeSiteRunnable implements Runnable {
    AboutTradeSiteRunnable(AboutMessageHandler aboutmessagehandler) {
        this.handler = aboutmessagehandler;
    }

    @Override
    public final void run() {
        handler.about.tradeSiteVersionText.setText("\u5F53\u524D\u4EA4\u6613\u7AD9\u70B9\u4FE1\u606F\uFF1A" + About.tradeSiteInfo);
    }

    final AboutMessageHandler handler;
}
