/*
 * Handles tab clicks in ExitMarketStockActivity. The extra "other" tab opens the more-menu just
 * below itself; any other tab becomes the current market and is requested.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class ExitMarketTabClickListener
    implements MarketTabClickListener
{

    ExitMarketTabClickListener(ExitMarketStockActivity exitmarketstockactivity)
    {
        activity = exitmarketstockactivity;
    }

    @Override
    public final boolean onTabClicked(View view)
    {
        String s = ((TextView)view).getText().toString();
        if (s.equals(activity.otherMarketName))
        {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Places the menu 3 pixels below the tab's visible bottom edge, in the coordinates
            // getGlobalVisibleRect reports.
            activity.setMoreMenuOffset(rect.bottom + 3);
            activity.showMoreMenuDialog();
            return false;
        } else
        {
            // Set before selectMarket, so requestData looks up this market's cache and code.
            activity.currentMarketName = s;
            ExitMarketStockActivity.selectMarket(activity, s);
            return true;
        }
    }

    final ExitMarketStockActivity activity;
}
