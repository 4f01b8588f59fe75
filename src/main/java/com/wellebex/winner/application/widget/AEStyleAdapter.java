/*
 * Supplies the rows of a list of style entries. Each StyleItem becomes an inflated row showing its
 * icon, title and detail text, and the item's url is stored as the row's tag. Item ids are simply
 * the positions.
 */
package com.wellebex.winner.application.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.ArrayList;

final class AEStyleAdapter extends BaseAdapter {

	final AEStyle style;
	private ArrayList<StyleItem> items = null;

	public AEStyleAdapter(AEStyle style,ArrayList<StyleItem> list) {
		this.style = style;
		items = list;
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
	public View getView(int position, View view, final ViewGroup parent) {
		View v = view;
		// A recycled row is reused as it is, and a new row is inflated without a parent only when
		// none is passed in.
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(parent.getContext());
			v = vi.inflate(R.layout.image_and_title_view, null);
		}
		ImageView iv = (ImageView) v.findViewById(R.id.iv);
		TextView itemName = (TextView) v.findViewById(R.id.tv);
		TextView tv = (TextView) v.findViewById(R.id.detail);
		StyleItem is = items.get(position);
		iv.setImageResource(is.iconRes);
		itemName.setText(is.titleRes);
		tv.setText(is.descriptionRes);
		// The tag may be null or blank. The click listener reads the url from the item itself, not
		// from this tag.
		v.setTag(is.url);
		return v;

	}
}
