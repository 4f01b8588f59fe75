/*
 * Confirm button of the logout dialog built by LogoutClickListener: shows a logout-success toast,
 * then makes the guide screen exit trading.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.widget.LeftClickListener;
import com.wellebex.winner.util.StringUtils;

final class GuideLogoutConfirmListener
implements LeftClickListener {
    final LogoutClickListener clickListener;

    GuideLogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.clickListener = logoutClickListener;
    }

    @Override
    public final void onLeftClick() {
        StringUtils.showToast("注销成功");
        // Reaches the guide screen through the owning click listener's activity field.
        this.clickListener.activity.exitTrade();
    }
}
