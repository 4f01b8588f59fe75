package com.wellebex.winner.application.hsactivity.base.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

/**
 * Shows each record of a DatasetPacket in a row view of viewClass, created through its
 * (Context) constructor and filled by fillItem.
 */
public abstract class PacketListAdapter<T extends BaseListItemView> extends BaseAdapter {
	protected final Context context;
	private final Class<T> viewClass;
	protected DatasetPacket data;

	public PacketListAdapter(Context context, Class<T> viewClass) {
		this.context = context;
		this.viewClass = viewClass;
	}

	public void setData(DatasetPacket data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public abstract void fillItem(BaseListItemView view, DatasetPacket data, int index);

	@Override
	public int getCount() {
		return data == null ? 0 : data.getRecordCount();
	}

	@Override
	public Object getItem(int position) {
		data.setIndex(position);
		return data;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseListItemView view = (BaseListItemView) convertView;
		if (view == null) {
			try {
				view = viewClass.getConstructor(Context.class).newInstance(context);
			} catch (Exception e) {
				throw new IllegalStateException("cannot create " + viewClass.getName(), e);
			}
		}
		fillItem(view, data, position);
		return view;
	}
}
