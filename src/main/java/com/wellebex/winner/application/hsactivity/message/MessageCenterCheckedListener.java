/*
 * Reacts to the activity's "只看未读" filter box. It discards the page position and requests the fresh
 * pager's page, asking for the unread-only list when checked or the full list when unchecked. The
 * reply rebuilds the list through the activity's shared responseHandler.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.activity.Paginator;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

final class MessageCenterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final MessageCenterActivity activity;
    
    MessageCenterCheckedListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The pager is replaced before building the request, so the index and size below come from
        // the new Paginator. Later pull-ups and pull-downs page on from there instead of the old
        // filter's position.
        this.activity.pager = new Paginator();
        if (isChecked) {
            this.activity.unreadCount = TradeRequests.sendRawPushRequest(
                    WinnerApplication.getInstance().getPreferences().getUserTelephone(), this.activity.pager.getPageIndex(), this.activity.pager.getPageSize(), this.activity.responseHandler);
        } else {
            this.activity.totalCount = TradeRequests.sendPushRequest(
                    WinnerApplication.getInstance().getPreferences().getUserTelephone(), this.activity.pager.getPageIndex(), this.activity.pager.getPageSize(), this.activity.responseHandler);
        }
    }
}
