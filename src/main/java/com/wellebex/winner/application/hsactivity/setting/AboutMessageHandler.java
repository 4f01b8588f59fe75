/*
 * Routes server responses for the About screen. One function id goes to the config manager.
 * Another carries a site name, which is matched by request id against the screen's pending trade
 * or quote site request. A match stores the name in a static field on About, clears that pending
 * id to -1 and posts a runnable to show the name on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.SiteNameResponse;
import com.wellebex.winner.util.DataResponseHandler;

final class AboutMessageHandler extends DataResponseHandler {
    AboutMessageHandler(About about) {
        this.about = about;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message message) {
        ResponseEvent responseevent = (ResponseEvent) message.obj;
        // Every message, whatever its function id, still reaches updateVersionCheckState at the end.
        if (204 == responseevent.getFunctionId())
            about.getWinnerApplication().getConfigManager().handleServerResponse(responseevent);
        else if (232 == responseevent.getFunctionId()) {
            String siteName = (new SiteNameResponse(responseevent.getMessageBody())).getSiteName();
            // A response whose request id matches neither pending id is dropped. Clearing the
            // matched id to -1 stops a later response with the same id from matching it again.
            if (responseevent.getRequestId() == about.tradeSiteState) {
                about.tradeSiteState = -1;
                About.tradeSiteInfo = siteName;
                about.runOnUiThread(new AboutTradeSiteRunnable(this));
            } else if (responseevent.getRequestId() == about.quoteSiteState) {
                about.quoteSiteState = -1;
                About.quoteSiteInfo = siteName;
                about.runOnUiThread(new AboutQuoteSiteRunnable(this));
            }
        }
        about.updateVersionCheckState();
    }

    final About about;
}
