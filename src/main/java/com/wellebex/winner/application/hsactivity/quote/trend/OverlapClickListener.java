/*
 * Opens the overlap popup below the clicked view. On the first click it builds the popup with
 * three buttons that share one FenshiMenuClickListener and stores it on the main view, so later
 * clicks only show it again.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.hbtjs.R;

final class OverlapClickListener implements View.OnClickListener {
	final FenshiMainView mainView;

	OverlapClickListener(FenshiMainView mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void onClick(View v) {
		if (mainView.overlapWindow != null) {

			mainView.overlapWindow.showAsDropDown(v);
			return;
		}
		LinearLayout layout = new LinearLayout(mainView.getContext());

		FenshiMenuClickListener listener = new FenshiMenuClickListener(mainView);
		// Ids 1, 2 and 3 let the shared listener tell the buttons apart. The cancel button is
		// created first but added last, so it sits at the right.
		Button cancelButton = mainView.createButton("取消", 1, listener);
		Button shButton = mainView.createButton("上证", 2, listener);
		Button szButton = mainView.createButton("深证", 3, listener);
		// Zero width with weight 1 splits the popup width equally among the three buttons.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		layout.addView(shButton, param);
		layout.addView(szButton, param);
		layout.addView(cancelButton, param);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		PopupWindow window = new PopupWindow(layout);
		window.setWidth(mainView.getContext().getResources().getDimensionPixelSize(R.dimen.overlap_width));
		window.setHeight(mainView.getContext().getResources().getDimensionPixelSize(R.dimen.overlap_height));
		window.setOutsideTouchable(true);
		mainView.overlapWindow = window;

		// The background is set after the window is stored and then drawn partly transparent, at
		// alpha 200 of 255.
		window.setBackgroundDrawable(mainView.getResources().getDrawable(R.drawable.s_background2));
		window.getBackground().setAlpha(200);

		int[] location = { 0, 0 };
		v.getLocationInWindow(location);
		window.showAsDropDown(v);
	}
}
