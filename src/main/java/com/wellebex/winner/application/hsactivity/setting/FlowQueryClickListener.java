/*
 * Shows a centred dialog with three figures: the current session's traffic from
 * ConnectionManager.getQueueSize, the stored history plus that session traffic, and the stored
 * time of the last reset.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.view.Gravity;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;

final class FlowQueryClickListener
    implements android.preference.Preference.OnPreferenceClickListener {
    FlowQueryClickListener(UserSetActivity usersetactivity) {
        this.activity = usersetactivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Integer division by 1024 truncates, so 1535 shows as 1KB and anything under 1024 shows
        // as 0KB.
        String sessionFlow = (new StringBuilder()).append(ConnectionManager.getQueueSize() / 1024).append("KB").toString();
        // The sum is taken before dividing, so a history of 1000 and a session of 1000 show as 1KB
        // rather than 0KB.
        String totalFlow = (new StringBuilder()).append((WinnerApplication.getInstance().getPreferences().getIntValue("flow_history") + ConnectionManager.getQueueSize()) / 1024).append("KB").toString();
        // trim needs the stored value to be non-null.
        String resetTime = WinnerApplication.getInstance().getPreferences().getString("flow_reset_time").trim();
        MyDialog mydialog = new MyDialog(activity);
        mydialog.setContentTitles(
            "\u672C\u6B21\u8BBF\u95EE\u6D41\u91CF", "\u5386\u53F2\u8BBF\u95EE\u603B\u6D41\u91CF", "\u4E0A\u6B21\u91CD\u7F6E\u65F6\u95F4"
        ).setContents(
            sessionFlow, totalFlow, resetTime
        ).setTitle("\u6D41\u91CF\u67E5\u8BE2").showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return true;
    }

    final UserSetActivity activity;
}
