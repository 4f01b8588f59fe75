/*
 * Switches the my-stock screen between its tabs, either from tab views clicked directly or from a
 * market tab bar that reports the tab's title. Both paths act the same for each tab: the first and
 * third show the content, load their column sets and fetch data, the second hides the content, and
 * edit opens page "1-7-1". onClick also tracks activity.currentTab to swap the highlight
 * backgrounds.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class MyStockTabClickListener implements View.OnClickListener, MarketTabClickListener {
    final MyStockActivity activity;

    MyStockTabClickListener(MyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Clicking the tab that is already current does nothing.
        if (this.activity.currentTab != v) {
            // Edit is not a real tab, so the current tab keeps its highlight when edit is clicked.
            if (id != R.id.edit) {
                // The old tab returns to its plain background, and each position has its own left,
                // centre or right drawable.
                switch (this.activity.currentTab.getId()) {
                case R.id.first:
                    this.activity.currentTab.setBackgroundResource(R.drawable.s_home_tab_l);
                    break;
                case R.id.second:
                    this.activity.currentTab.setBackgroundResource(R.drawable.s_home_tab_c);
                    break;
                case R.id.thrid:
                    this.activity.currentTab.setBackgroundResource(R.drawable.s_home_tab_r);
                    break;
                }
            }//end if
            
            switch (id) {
            case R.id.edit:
                // Returning here skips the currentTab update, so the previous tab stays current.
                ActivityNavigator.startPage(this.activity, "1-7-1");
                return;
            case R.id.first:
                this.activity.showContent();
                v.setBackgroundResource(R.drawable.s_home_tab_l_highlighted);
                this.activity.loadMyStockColumns();
                this.activity.requestData();
                break;
            case R.id.second:
                this.activity.hideContent();
                v.setBackgroundResource(R.drawable.s_home_tab_c_highlighted);
                break;
            case R.id.thrid:
                this.activity.showContent();
                v.setBackgroundResource(R.drawable.s_home_tab_r_highlighted);
                this.activity.loadRecentBrowseColumns();
                // The third tab refreshes the visible list before requesting data.
                this.activity.updateVisibleList();
                this.activity.requestData();
                break;
            }//end switch
            
            this.activity.currentTab = v;
        }//end if
        
    }//end onClick

	@Override
	public final boolean onTabClicked(View view) {
		// Tabs are matched on their displayed text, so a renamed title no longer matches.
		String id = ((TextView) view).getText().toString();
		if (id.equals("自选行情")) {
			activity.showContent();
			activity.loadMyStockColumns();
			activity.refreshPage();
			return true;
		} else if (id.equals("自选资讯")) {
			activity.hideContent();
			return true;
		} else if (id.equals("最近浏览")) {
			activity.showContent();
			activity.loadRecentBrowseColumns();
			activity.updateVisibleList();
			activity.refreshPage();
			return true;
		} else if (id.equals(activity.editTabTitle)) {
			ActivityNavigator.startPage(activity, "1-7-1");
		}
		// Returns false for edit and for any unrecognised title; true means the tab was handled.
		return false;
	}
}
