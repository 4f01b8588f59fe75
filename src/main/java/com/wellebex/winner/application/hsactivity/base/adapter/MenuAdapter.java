/*
 * Turns a list of MenuItem2 entries into full-size Buttons, one per position. Each button is
 * tagged with its item and shares one click listener that forwards to the registered
 * MenuItemClickListener. setSelectedKey marks the entry whose text matches as selected and
 * disabled. The key is read only inside getView, so it shows in rows bound after the call.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 菜单适配器，原始数据为MenuItem2，解析为Button。
 */
public final class MenuAdapter extends BaseAdapter {

	private Context context;
	private List<MenuItem2> items;
	private int textSize;
	private String selectedKey;

	public MenuAdapter(Context context, List<MenuItem2> items, int textSize) {
		this.context = context;
		this.items = items;
		this.textSize = textSize;
	}

	/**
	 * One listener serves every button and finds the clicked item through the button's tag.
	 */
	private View.OnClickListener clickListener = new MenuClickListener(this);
	MenuItemClickListener listener;

	public final void setItemClickListener(MenuItemClickListener listener) {
		this.listener = listener;
	}

	public final void setSelectedKey(String menuValue) {
		this.selectedKey = menuValue;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		Button button = null;
		// A recycled view is cast straight to Button, since this adapter only ever returns
		// Buttons.
		if (convertView == null) {
			button = new Button(context);
			button.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
		} else {
			view = convertView;
			button = (Button) view;
		}
		MenuItem2 menuItem2 = items.get(position);
		button.setText(menuItem2.getTitle(context));
		if (textSize > 0) {
			button.setTextSize(textSize);
		}
		button.setGravity(Gravity.CENTER_HORIZONTAL);
		button.setPadding(0, 5, 0, 5);
		// If the color selector can't be loaded, the error is printed and the button keeps its
		// earlier text color.
		try {
			button.setTextColor(ColorStateList.createFromXml(context
					.getResources(), context.getResources().getXml(
					R.drawable.menu_color_selector)));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		button.setBackgroundResource(R.drawable.context_munu_background_states);
		button.setOnClickListener(clickListener);
		button.setCompoundDrawablesWithIntrinsicBounds(0, menuItem2.iconRes, 0,
				0);
		button.setTag(menuItem2);
		// The state is reset on every bind so that a recycled button drops the state of the item
		// it showed before.
		button.setSelected(false);
		button.setEnabled(true);

		// The matching item is selected, disabled and given the pressed color, which replaces the
		// selector set above. A disabled item is only shown as selected and stays clickable.
		if (!StringUtils.isEmpty(selectedKey)
				&& selectedKey.equals(menuItem2.getText())) {
			button.setSelected(true);
			button.setEnabled(false);
			button.setTextColor(ColorUtils.getColor(R.color.pressed_btn_color));
		} else if (!menuItem2.isEnabled()) { // 被禁用的菜单显示为选中状态
			button.setSelected(true);
		}
		return button;
	}

}
