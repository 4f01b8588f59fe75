package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Popup with one button per action, stacked vertically. A click closes it and reports the index.
 */
public class ActionPopup extends PopupWindow {
	private final LinearLayout layout;

	public ActionPopup(Context context) {
		super(context);
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0xff333333));
	}

	public final void setItems(String[] items, final ActionSelectListener listener) {
		layout.removeAllViews();
		for (int i = 0; i < items.length; i++) {
			final int index = i;
			Button button = new Button(layout.getContext());
			button.setText(items[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					listener.onSelected(index);
				}
			});
			layout.addView(button);
		}
	}
}
