/*
 * Lays out one toggle button per F10InfoItem inside this TableLayout and keeps a single button
 * checked. setItems rebuilds the rows: each button carries its list index as id and its item's
 * offset as a Long tag. All buttons share one F10TabClickListener built with this view, and the
 * handler set through setHandler is kept in a package-private field alongside selectedButton and
 * items. With more than six items, the buttons are split across two rows.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.ToggleButton;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.info.adapter.F10InfoItem;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

public class F10ServiceHorizontalScrollView extends TableLayout {

	protected View.OnClickListener clickListener = new F10TabClickListener(this);

	private Context context;
	ToggleButton selectedButton;
	Handler handler;
	ArrayList<F10InfoItem> items;

	public F10ServiceHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Marks a button as selected and unchecks the previous one. Clicking the selected button again
	 * only re-checks it and keeps its background. A null argument changes nothing.
	 */
	void selectButton(Button button) {
		if (button != null) {
			if (selectedButton == null || !button.equals(selectedButton)) {
				button.setBackgroundResource(R.drawable.info_first_servie_button_select);
				if (selectedButton != null)
					selectedButton.setChecked(false);
			}
			selectedButton = (ToggleButton) button;
			selectedButton.setChecked(true);
		}
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public final void setItems(ArrayList<F10InfoItem> items) {
		this.items = items;
		// A null or empty list leaves the existing rows in place, although items is still
		// replaced.
		if (this.items != null && this.items.size() > 0) {
			this.removeAllViews();
			int count = this.items.size();
			TableRow row = new TableRow(context);
			addView(row);
			TableRow row2 = null;
			// The second row exists only for seven or more items, which is also the only case
			// where the split condition below can be true.
			if (count > 6) {
				row2 = new TableRow(context);
				addView(row2);
			}
			// Every button cell is 120 by 30 dp, converted to pixels once and shared.
			TableRow.LayoutParams layoutParam = new TableRow.LayoutParams(
					StringUtils.dpToPx(120.0F), StringUtils.dpToPx(30.0F));
			for (int i = 0; i < count; i++) {
				LinearLayout view = (LinearLayout) ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.f10_info_item_service_button, null);
				view.setLayoutParams(layoutParam);
				ToggleButton button = (ToggleButton) view
						.findViewById(R.id.f10_info_item_service_button);
				F10InfoItem item = this.items.get(i);
				// The id is the position in items, and the tag holds the item's offset as a Long.
				button.setId(i);
				button.setTag(Long.valueOf(item.getOffset()));
				button.setText(item.getTitle());
				button.setTextOn(item.getTitle());
				button.setTextOff(item.getTitle());
				button.setChecked(false);
				button.setOnClickListener(clickListener);

				// more than six buttons are spread over two rows
				if (i >= (count + 1) / 2 && i >= 6) {
					row2.addView(view);
				} else {
					row.addView(view);
				}
				// The first button starts out selected.
				if (i == 0) {
					selectButton(button);
				}
			}
		}
	}

}
