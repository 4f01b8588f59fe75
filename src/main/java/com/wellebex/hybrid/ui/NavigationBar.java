/*
 * Builds a horizontal bar with a left button, a centred title and a right button, styled with
 * drawable and colour resources looked up by name through ResourceUtil. Both buttons start GONE,
 * so the title area spans the full width until a caller makes a button visible. Callers set text,
 * listeners and visibility on the views returned by the getters.
 */
package com.wellebex.hybrid.ui;


import com.wellebex.stockwinner.hbtjs.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.hybrid.util.ResourceUtil;

/**
 * 导航栏
 * 
 */
public final class NavigationBar extends LinearLayout {

	private final Button leftButton, rightButton;
	private final TextView titleView;

	public NavigationBar(Context context) {
		super(context);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		setOrientation(HORIZONTAL);
		setBackgroundResource(ResourceUtil.getResourceId(context, "R.drawable.hl_bg_navi_bar"));

		leftButton = new Button(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
		// Margins are raw pixels, not dp: the left button sits 5 px from the bar's edge and 3 px
		// from the title area, and the right button mirrors this with 3 and 5.
		params.leftMargin = 5;
		params.rightMargin = 3;
		params.gravity = Gravity.CENTER_VERTICAL;
		leftButton.setLayoutParams(params);
		// Button text is in sp, so it follows the user's font scale; the title below is in dip, so
		// it does not.
		leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		leftButton.setBackgroundResource(ResourceUtil.getResourceId(context,
				"R.drawable.hl_selector_navi_button1"));
		leftButton.setTextColor(context.getResources().getColor(
				ResourceUtil.getResourceId(context, "R.color.hl_white")));
		leftButton.setVisibility(GONE);

		LinearLayout titleLayout = new LinearLayout(context);
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1);
		params.gravity = Gravity.CENTER_VERTICAL;
		titleLayout.setLayoutParams(params);
		titleLayout.setGravity(Gravity.CENTER);
		titleLayout.setOrientation(HORIZONTAL);

		titleView = new TextView(context);
		titleView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		titleView.setTextColor(context.getResources().getColor(
				ResourceUtil.getResourceId(context, "R.color.hl_white")));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

		rightButton = new Button(context);
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0);
		params.leftMargin = 3;
		params.rightMargin = 5;
		params.gravity = Gravity.CENTER_VERTICAL;
		rightButton.setLayoutParams(params);
		rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		rightButton.setBackgroundResource(ResourceUtil.getResourceId(context,
				"R.drawable.hl_selector_navi_button2"));
		rightButton.setTextColor(context.getResources().getColor(
				ResourceUtil.getResourceId(context, "R.color.hl_white")));
		rightButton.setVisibility(GONE);

		titleLayout.addView(titleView);
		addView(leftButton);
		addView(titleLayout);
		addView(rightButton);
	}

	public final Button getLeftButton() {
		return leftButton;
	}

	public final TextView getTitleView() {
		return titleView;
	}

	public final Button getRightButton() {
		return rightButton;
	}
}
