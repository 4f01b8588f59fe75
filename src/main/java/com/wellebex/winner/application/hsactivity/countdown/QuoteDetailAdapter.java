package com.wellebex.winner.application.hsactivity.countdown;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 详情列表的适配器：每一行是事先建好的行视图（名称、值）
 */
public class QuoteDetailAdapter extends BaseAdapter {
	private final List<ViewGroup> rows;

	public QuoteDetailAdapter(Context context, List<ViewGroup> rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return rows.get(position);
	}
}
