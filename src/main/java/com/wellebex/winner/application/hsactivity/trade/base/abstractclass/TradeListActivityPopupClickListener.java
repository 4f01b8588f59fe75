/*
 * Click handler for a trade list activity's title buttons. The pop button shows the activity's
 * titlePopup under the title widget if it is not already showing. The more and stock buttons start
 * another page by menu code through ActivityNavigator. The stock code is chosen from the session
 * level in the cache manager, and other levels and other view ids do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.UserSession;

final class TradeListActivityPopupClickListener implements View.OnClickListener
{
    final TradeAbstractListActivity activity;

    TradeListActivityPopupClickListener(TradeAbstractListActivity tradeabstractlistactivity)
    {
        activity = tradeabstractlistactivity;
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        String s;
        if(id == R.id.trade_more_button)
        {
            s = "1-21-32";
        } else
        if(id == R.id.trade_pop_button)
        {
            if(activity.titlePopup != null && !activity.titlePopup.isShowing())
                activity.titlePopup.showAsDropDown(AbstractActivity.titleWidget);
            return;
        } else
        if(id == R.id.trade_stock_button)
        {
            // The target page depends on the kind of the current session
            UserSession usersession = WinnerApplication.getInstance().getCacheManager().getUserSession();
            // Primary, tertiary and quaternary levels are tested in that order, so the first test
            // that matches decides the code.
            if(usersession.isPrimaryLevel())
            {
                s = "1-21-4";
            } else
            if(usersession.isTertiaryLevel())
            {
                s = "1-21-9";
            } else
            if(usersession.isQuaternaryLevel())
            {
                s = "1-21-24";
            } else
            {
                return;
            }
        } else
        {
            return;
        }
        // Only the more and stock branches get here, each having set s.
        ActivityNavigator.startPage(activity, s);
    }
}
