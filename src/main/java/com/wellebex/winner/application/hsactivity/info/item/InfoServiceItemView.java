package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceNode;

import java.util.ArrayList;

/**
 * Row of an information column list; it shows the column name and keeps the node for clicks.
 */
public class InfoServiceItemView extends LinearLayout {
	private final TextView titleView;
	private InfoServiceNode node;

	public InfoServiceItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.info_list_item, this, true);
		titleView = (TextView) findViewById(R.id.info_text);
	}

	public final void setNode(InfoServiceNode node) {
		this.node = node;
		titleView.setText(node.getName());
	}

	public final String getTitle() {
		return node.getName();
	}

	/** The service code, sent as info_service when the column's list opens. */
	public final String getInfoService() {
		return node.getCode();
	}

	/** The column's lock flag, sent as info_lock_flag: "1" opens its articles to every user. */
	public final String getLockFlag() {
		return node.getLockFlag();
	}

	public final ArrayList<InfoServiceNode> getChildren() {
		return node.getChildren();
	}
}
