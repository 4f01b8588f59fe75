package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;

import java.util.ArrayList;

/**
 * Lists information columns, one InfoServiceItemView a node.
 */
public class InfoServiceAdapter extends BaseAdapter {
	private final Context context;
	private ArrayList<InfoServiceNode> items = new ArrayList<InfoServiceNode>();

	public InfoServiceAdapter(Context context) {
		this.context = context;
	}

	public final void setItems(ArrayList<InfoServiceNode> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoServiceItemView view = convertView instanceof InfoServiceItemView
				? (InfoServiceItemView) convertView : new InfoServiceItemView(context);
		view.setNode(items.get(position));
		return view;
	}
}
