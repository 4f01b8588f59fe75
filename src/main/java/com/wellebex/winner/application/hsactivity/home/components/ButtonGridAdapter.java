/*
 * Feeds a prebuilt list of Button views to a grid. NineCaseView builds the buttons and passes the
 * list in, and each position hands back that same Button object instead of inflating a row. A null
 * list behaves as an empty grid.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

final class ButtonGridAdapter extends BaseAdapter {
	final NineCaseView owner;

	private ArrayList<Button> buttons = null;

	private Context context;

	/**
	 * 构造函数
	 * 
	 * @param currContext
	 *            上下文对象
	 */
	public ButtonGridAdapter(NineCaseView owner, Context currContext,
			ArrayList views) {
		super();
		this.owner = owner;
		this.buttons = views;
		context = currContext;
	}

	@Override
	public int getCount() {
		if (buttons == null) {
			return 0;
		}
		return buttons.size();
	}

	@Override
	public Object getItem(int position) {
		return getButton(position);
	}

	private Button getButton(int position) {
		if (buttons == null) {
			return null;
		}
		return buttons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new Button(context);
		}

		// The grid always gets the stored Button for the position, whatever convertView holds.
		return getButton(position);
	}

}
