package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceNode;

import java.util.ArrayList;

/**
 * A scrolling row of tabs, one per top-level information column. Tapping a tab sends message
 * 99999 with its node to the handler.
 */
public class InfoServiceHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {
	private final LinearLayout row;
	private Handler handler;
	private ArrayList<InfoServiceNode> items;

	public InfoServiceHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Replaces the tabs; a null list leaves them as they are.
	 */
	public final void setItems(ArrayList<InfoServiceNode> items) {
		if (items == null) {
			return;
		}
		this.items = items;
		row.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			Button button = new Button(getContext());
			button.setText(items.get(i).getName());
			button.setTag(Integer.valueOf(i));
			button.setOnClickListener(this);
			row.addView(button);
		}
	}

	@Override
	public void onClick(View v) {
		if (handler == null || items == null) {
			return;
		}
		Message message = handler.obtainMessage(99999, items.get(((Integer) v.getTag()).intValue()));
		handler.sendMessage(message);
	}
}
