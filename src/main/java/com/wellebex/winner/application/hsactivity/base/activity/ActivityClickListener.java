/*
 * Routes clicks on the home, search and set buttons to the matching handler of the
 * AbstractActivity; views with any other id are ignored.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class ActivityClickListener implements View.OnClickListener {
    final AbstractActivity activity;
    
    ActivityClickListener(AbstractActivity abstractactivity ) {
    	this.activity = abstractactivity;
    }
    
	@Override
	public final void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.home_button:
			// 回到首页
			activity.handleLeftHomeButton();
			break;
		case R.id.search_button:
			// 点击搜索按钮
			activity.handleRightHomeButton();
			break;
		case R.id.set_button:
			// 点击设置按钮
			activity.handlesetButton();
			break;
		default:
			break;
		}
	}
}
