/*
 * Opens the page whose activity id is stored as the clicked view's tag and does nothing for
 * untagged views; QuoteFuctionGuideActivity hands it to its grid adapter.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

final class GuideItemClickListener implements View.OnClickListener{
    final QuoteFuctionGuideActivity activity;

    GuideItemClickListener(QuoteFuctionGuideActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
	    String activityId = (String) v.getTag();
	    if (activityId == null) {
	    	return;
	    }
	    ActivityNavigator.startPage(activity, activityId);
	}
}
