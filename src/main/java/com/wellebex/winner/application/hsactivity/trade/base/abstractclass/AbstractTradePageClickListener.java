/*
 * Click handler shared by a trade page's title buttons. The pop button opens the page's popup
 * under the title widget. The more and stock buttons close that popup and start another page by
 * its menu code through ActivityNavigator. For the stock button, the code is picked from the level
 * of the session held in the application's cache manager.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.UserSession;

final class AbstractTradePageClickListener implements View.OnClickListener
{
    final AbstractTradePage page;

    AbstractTradePageClickListener(AbstractTradePage abstracttradepage)
    {
        page = abstracttradepage;
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        String s;
        if(id == R.id.trade_more_button)
        {
            page.mPopupWindow.dismiss();
            s = "1-21-32";
        } else
        if(id == R.id.trade_pop_button)
        {
            // The popup is shown only when it exists and is not already up, so a second tap does
            // nothing.
            if(page.mPopupWindow != null && !page.mPopupWindow.isShowing())
                page.mPopupWindow.showAsDropDown(AbstractActivity.titleWidget);
            return;
        } else
        if(id == R.id.trade_stock_button)
        {
            // The target page depends on the kind of the current session
            UserSession usersession = WinnerApplication.getInstance().getCacheManager().getUserSession();
            if(usersession.isPrimaryLevel())
            {
                page.mPopupWindow.dismiss();
                s = "1-21-4";
            } else
            if(usersession.isTertiaryLevel())
            {
                page.mPopupWindow.dismiss();
                s = "1-21-9";
            } else
            if(usersession.isQuaternaryLevel())
            {
                page.mPopupWindow.dismiss();
                s = "1-21-24";
            } else
            {
                // A session of none of the three checked levels leaves the popup open and starts
                // nothing.
                return;
            }
        } else
        {
            // Views with any other id are ignored.
            return;
        }
        // Only the more and stock branches reach here, and each has set s first.
        ActivityNavigator.startPage(page, s);
    }
}
