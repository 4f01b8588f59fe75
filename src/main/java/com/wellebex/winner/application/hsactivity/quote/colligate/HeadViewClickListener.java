package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
* 功能说明:点击事件监听类
*/
final class HeadViewClickListener implements View.OnClickListener {
	final ColligateHeadView headView;

	HeadViewClickListener(ColligateHeadView view) {
		headView = view;
	}

	@Override
	public final void onClick(View view) {
		// Ids other than previous_button and next_button are ignored. Previous goes through a
		// static helper; next uses the instance method.
		switch (view.getId()) {
		case R.id.previous_button:
			ColligateHeadView.priviousClick(headView);
			break;

		case R.id.next_button:
			headView.nextClick();
			break;

		default:
			break;
		}
	}
}
