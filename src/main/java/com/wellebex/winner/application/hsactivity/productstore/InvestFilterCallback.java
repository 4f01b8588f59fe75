/*
 * Tab listener for the fund list screen. It looks up the tapped tab's text in the activity's fund
 * type map, updates the sort labels and fundType to that code, and reloads the fund list with the
 * current sort.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class InvestFilterCallback implements MarketTabClickListener{
	
	final InvestMoreListViewActivity activity;

	@Override
	public final boolean onTabClicked(View view) {
		boolean expanded = true;
		String tag = ((TextView) view).getText().toString();

		// The "其他" tab returns false and changes no filter; every other tab returns true.
		if (tag.equals(activity.otherLabel)) {
			Rect rect = new Rect();
			view.getGlobalVisibleRect(rect);
			expanded = false;
		} else {
			activity.updateSortLabels(activity.fundTypeMap.get(tag));
			activity.fundType = activity.fundTypeMap.get(tag);
			activity.fundListView.setFilter(activity.fundType, activity.sortField, activity.sortOrder);
		}

		return expanded;
	}
	
	InvestFilterCallback(InvestMoreListViewActivity activity){
		this.activity = activity;
	}

}
