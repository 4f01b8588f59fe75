/*
 * Dialog button handler that closes the owning business object's entrust page, whichever button
 * was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;

final
class FinishClickListener implements DialogInterface.OnClickListener
{
    final BjhgAgencyApplyBusiness owner;

    FinishClickListener(BjhgAgencyApplyBusiness business)
    {
        owner = business;
    }

    @Override
    public final
    void onClick(DialogInterface dialog, int which)
    { owner.getEntrustPage().finish(); }
}
