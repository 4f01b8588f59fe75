/*
 * Adapter that shows each FunctionItem as an icon and a caption. The icon comes from MenuManager,
 * looked up by the item's key.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.trade.function.FunctionItem;

import java.util.ArrayList;

public final class MainMenuAdapter extends BaseAdapter{

	private Context context;
	
	private ArrayList<FunctionItem> items;
	
	public MainMenuAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * Stores the list reference as given. A list already on screen only redraws after
	 * notifyDataSetChanged is called.
	 */
	public void setItems(ArrayList<FunctionItem> items){
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not asked for any row.
		return (items == null ? 0 : items.size());
	}

	@Override
	public Object getItem(int position) {
		return (items == null ? null : items.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled row views are reused; only a null convertView is inflated.
		if(convertView == null){
			convertView = View.inflate(context, R.layout.winner_trade_main_menu_item, null);
		}
		ImageView icon = (ImageView)convertView.findViewById(R.id.icon);
		TextView textView = (TextView)convertView.findViewById(R.id.text);
		FunctionItem item = items.get(position);
		// app_icon is the fallback when the item is null or MenuManager has no entry for its key.
		// A matching entry supplies its getSubLevel value as the drawable resource.
		int resource = R.drawable.app_icon;
		String text = "";
		// A null item shows the fallback icon and empty text.
		if(item != null){
			ActivityStruct struct = MenuManager.getInstance().getItem(item.getKey());
			
			if(struct != null){
				resource = struct.getSubLevel();
			}
			
			text = item.getCaption();
		}
		icon.setImageResource(resource);
		textView.setText(text);
		
		return convertView;
	}
	
}
