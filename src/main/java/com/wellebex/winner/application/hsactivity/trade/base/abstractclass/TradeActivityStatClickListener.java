/*
 * Click handler that, for any view it is set on, starts the page with menu code 1-21-10 from the
 * owning trade activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class TradeActivityStatClickListener implements View.OnClickListener
{
    final TradeAbstractActivity activity;

    TradeActivityStatClickListener(TradeAbstractActivity tradeabstractactivity)
    {
        activity = tradeabstractactivity;
    }

    @Override
    public final void onClick(View view)
    {
        ActivityNavigator.startPage(activity, "1-21-10");
    }
}
