/*
 * Maps a tab selection on FzzqLoginActivity to a login mode. The tab arrives as a string resource
 * id, and each of the three known ids calls the matching static switch method on the activity,
 * passing the activity in. Any other id is ignored and leaves the current mode unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.widget.TabSelectListener;

final class FzzqLoginModeListener implements TabSelectListener {

    final FzzqLoginActivity activity;

    FzzqLoginModeListener(FzzqLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(int i) {
        switch (i) {
            case R.string.fzzq_margin_login:
                FzzqLoginActivity.switchToMarginLogin(activity);
                break;
            case R.string.fzzq_option_login:
                FzzqLoginActivity.switchToOptionLogin(activity);
                break;
            case R.string.fzzq_normal_login:
                FzzqLoginActivity.switchToNormalLogin(activity);
                break;
        }
    }
}
