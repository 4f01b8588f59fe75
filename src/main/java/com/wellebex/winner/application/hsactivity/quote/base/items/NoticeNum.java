/*
 * Draws a centred row of indicator dots: refreshDots rebuilds noticeCount image views (3 by
 * default), all unselected, then marks the one at selectedIndex. The starting index can come from
 * a String view tag holding a number. setSelected then moves the mark by swapping drawables on the
 * old and new dots, without rebuilding.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;

public class NoticeNum extends LinearLayout {
	private int noticeCount = 3;

	private int selectedDrawable;
	private int unselectedDrawable;

	private Context context;

	private int selectedIndex = 0;

	public NoticeNum(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		selectedDrawable = R.drawable.btn_radio_on;
		unselectedDrawable = R.drawable.btn_radio_off;

		refreshDots();
	}

	public NoticeNum(Context context) {
		super(context);
		this.context = context;
		selectedDrawable = R.drawable.btn_radio_on;
		unselectedDrawable = R.drawable.btn_radio_off;
		refreshDots();
	}

	private void refreshDots() {
		removeAllViews();
		setGravity(Gravity.CENTER);

		Object tag = getTag();
		if (tag != null) {
			try {
				// A non-String tag falls back to 0. When a tag is set it is read on every rebuild,
				// so it overrides an index chosen earlier with setSelected.
				selectedIndex = Integer.parseInt((String) tag);
			} catch (ClassCastException e) {
				selectedIndex = 0;
				e.printStackTrace();
			}
		}

		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are raw pixels, 5 on each side, not dp.
		params.leftMargin = 5;
		params.rightMargin = 5;

		for (int i = 0; i < noticeCount; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(params);
			imageView.setBackgroundResource(unselectedDrawable);
			addView(imageView);
		}

		// selectedIndex must be below noticeCount here, since getChildAt returns null for any
		// other position.
		View imageView = getChildAt(selectedIndex);
		imageView.setBackgroundResource(selectedDrawable);

	}

	public final void setNoticeCount(int noticeCount) {
		this.noticeCount = noticeCount;
		refreshDots();
	}

	/**
	 * image must name an existing dot; the previously marked dot is cleared before the new one is
	 * set.
	 */
	public final void setSelected(int image) {
		View imageView = getChildAt(selectedIndex);
		imageView.setBackgroundResource(unselectedDrawable);
		imageView = getChildAt(image);
		imageView.setBackgroundResource(selectedDrawable);
		selectedIndex = image;
	}

}
