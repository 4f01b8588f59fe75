package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tab titles that scrolls sideways. A click selects its tab and tells the listener the
 * tab's index; setSelection marks a tab without telling the listener.
 */
public class ScrollMenuBar extends HorizontalScrollView implements View.OnClickListener {
	private final LinearLayout tabRow;
	private ItemSelectListener itemSelectListener;

	public ScrollMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabRow = new LinearLayout(context);
		addView(tabRow);
	}

	/**
	 * One tab per title, the first one selected.
	 */
	public final void setMenuItems(String[] titles) {
		tabRow.removeAllViews();
		for (int i = 0; i < titles.length; i++) {
			Button tab = new Button(getContext());
			tab.setText(titles[i]);
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(this);
			tabRow.addView(tab);
		}
		setSelection(0);
	}

	public final void setOnItemSelectListener(ItemSelectListener listener) {
		this.itemSelectListener = listener;
	}

	public final void setSelection(int index) {
		for (int i = 0; i < tabRow.getChildCount(); i++) {
			tabRow.getChildAt(i).setSelected(i == index);
		}
		if (index >= 0 && index < tabRow.getChildCount()) {
			View tab = tabRow.getChildAt(index);
			smoothScrollTo(tab.getLeft(), 0);
		}
	}

	@Override
	public void onClick(View v) {
		int index = ((Integer) v.getTag()).intValue();
		setSelection(index);
		if (itemSelectListener != null) {
			itemSelectListener.onItemSelected(index);
		}
	}
}
