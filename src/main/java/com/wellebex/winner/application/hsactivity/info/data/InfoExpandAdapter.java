package com.wellebex.winner.application.hsactivity.info.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.wellebex.market.NoticeList;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The sub-columns of one category as groups; each group's children are the titles of the notice
 * list loaded for it, kept in the child map under the group index.
 */
public class InfoExpandAdapter extends BaseExpandableListAdapter {
	private final ArrayList<InfoServiceNode> items;
	private final HashMap<Integer, NoticeList> childMap;
	private final Context context;
	private final int categoryIndex;

	public InfoExpandAdapter(ArrayList<InfoServiceNode> items, HashMap<Integer, NoticeList> childMap,
			Context context, int categoryIndex) {
		this.items = items;
		this.childMap = childMap;
		this.context = context;
		this.categoryIndex = categoryIndex;
	}

	public final HashMap<Integer, NoticeList> getChildMap() {
		return childMap;
	}

	private ArrayList<InfoServiceNode> groups() {
		return items.get(categoryIndex).getChildren();
	}

	@Override
	public int getGroupCount() {
		return groups() == null ? 0 : groups().size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		NoticeList list = childMap.get(groupPosition);
		return list == null ? 0 : list.getRecordCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups().get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		NoticeList list = childMap.get(groupPosition);
		list.setIndex(childPosition);
		return list.getTitle();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// Left padding leaves room for the expand indicator.
		view.setPadding(60, 16, 16, 16);
		view.setText(groups().get(groupPosition).getName());
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setPadding(80, 12, 16, 12);
		view.setText((String) getChild(groupPosition, childPosition));
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
