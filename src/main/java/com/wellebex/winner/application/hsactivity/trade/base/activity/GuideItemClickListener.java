/*
 * Click handler on the function guide screen that opens the page whose key is stored as the
 * clicked view's tag.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class GuideItemClickListener
implements View.OnClickListener {
    final TradeFuctionGuideActivity activity;

    GuideItemClickListener(TradeFuctionGuideActivity tradeFuctionGuideActivity) {
        this.activity = tradeFuctionGuideActivity;
    }

    public final void onClick(View view) {
        String tag = (String)view.getTag();
        // Views with no tag are ignored, so only tagged items navigate.
        if (tag == null) {
            return;
        }
        ActivityNavigator.startPage(this.activity, tag);
    }
}
