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
		// Ids other than previous_button and next_button are ignored. Previous and next call the
		// head view's switch methods.
		switch (view.getId()) {
		case R.id.previous_button:
			headView.switchToPrevious();
			break;

		case R.id.next_button:
			headView.switchToNext();
			break;

		default:
			break;
		}
	}
}
