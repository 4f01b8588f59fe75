/*
 * Dialog button handler that opens the page named by the next_activity_id extra on the entrust
 * page's intent. When that extra is missing or empty, it closes the entrust page instead.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.winner.application.menu.ActivityNavigator;

/** 继续交易 */
final
class NextActivityClickListener implements DialogInterface.OnClickListener
{
    final BjhgAgencyApplyBusiness owner;

    NextActivityClickListener(BjhgAgencyApplyBusiness business)
    {
        owner = business;
    }

    @Override
    public final
    void onClick(DialogInterface dialog, int which)
    {
        Intent localIntent = owner.getEntrustPage().getIntent();
        String activityId = localIntent.getStringExtra("next_activity_id");
        // A missing extra comes back as null, which TextUtils.isEmpty treats as empty, so the page
        // just finishes.
        if (TextUtils.isEmpty(activityId))
        { owner.getEntrustPage().finish(); }
        else
        { ActivityNavigator.startPage(owner.getEntrustPage(), activityId); }
    }
}
