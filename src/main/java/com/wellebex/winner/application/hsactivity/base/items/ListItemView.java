package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * Row view of a list built from a DatasetPacket. Subclasses read the row's fields after calling
 * bind, which moves the packet to that row.
 */
public class ListItemView extends LinearLayout {

	public ListItemView(Context context) {
		super(context);
	}

	private DatasetPacket data;

	public void bind(DatasetPacket data, int position) {
		this.data = data;
		data.setIndex(position);
	}

	/**
	 * The packet of the last bind, or null before it.
	 */
	public DatasetPacket getData() {
		return data;
	}

	/**
	 * Binds a row that carries a check box. Rows without one only bind the data.
	 */
	public void bindCheck(DatasetPacket data, int position, boolean checked,
			CompoundButton.OnCheckedChangeListener listener, boolean enabled) {
		bind(data, position);
	}
}
