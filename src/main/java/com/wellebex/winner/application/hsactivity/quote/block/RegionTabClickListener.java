/*
 * Handles tab clicks in RegionActivity. The "other" tab opens the more-menu just below itself. Any
 * other tab looks up its code in marketCodeMap, clears marketCode and loads that market through
 * requestDataFor.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class RegionTabClickListener
    implements MarketTabClickListener
{

    RegionTabClickListener(RegionActivity regionactivity)
    {
        activity = regionactivity;
    }

    @Override
    public final boolean onTabClicked(View view)
    {
        String s = ((TextView)view).getText().toString();
        if (s.equals(activity.otherMarketName))
        {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            activity.setMoreMenuOffset(rect.bottom + 3);
            activity.showMoreMenuDialog();
            return false;
        }
        // marketCode is cleared so the market is named only by currentMarket, as on the more-menu
        // path.
        RegionActivity.resetMarketCode(activity);
        // A tab text missing from the map yields null, which Integer.decode rejects with an
        // exception.
        activity.currentMarket = new FieldId("", Integer.decode(activity.marketCodeMap.get(s)).shortValue());
        activity.requestDataFor(Integer.decode(activity.marketCodeMap.get(s)).shortValue(), s);
        return true;
    }

    final RegionActivity activity;
}
