/*
 * Row adapter that adds one action button per row on top of SixInfoBaseAdapter. getView asks
 * getItemText for the label and hides the button on null. bindView tags the button with its row
 * position, which OptionClickListener reads before calling the listener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;

public class TradeOptionAdapter extends SixInfoBaseAdapter {
	
	/**
	 * Label shown by every row when a subclass does not override getItemText.
	 */
	private CharSequence defaultText = "操作";
	
	/**
	 * Zero means no custom background.
	 */
	protected int backgroundRes;
	
	protected int textColor = 0;

	public TradeOptionAdapter(Context context) {
		super(context);
	}
	
	protected CharSequence getItemText(int position){
		return defaultText;
	}
	
	public final void useDefaultBackground(){
		this.backgroundRes = R.drawable.btn_list_two_word;
	}
	
	@Override
	protected final void bindView(int position, View convertView) {
		super.bindView(position, convertView);
		// The position tag is refreshed on every bind, since recycled views move between rows.
		convertView.findViewById(R.id.trade_option).setTag(Integer.valueOf(position));
	}
	
	public final void setListener(OnItemActionListener listener){
		this.listener = listener;
	}
	
	OnItemActionListener listener;
	
	public final void setDefaultText(CharSequence defaultText){
		this.defaultText = defaultText;
	}
	
	public final void setButtonTextColor(int textColor){
		this.textColor = textColor;
	}
	
	protected View.OnClickListener clickListener = new OptionClickListener(this);
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = View.inflate(context, R.layout.winner_trade_option_item, null);
			convertView.findViewById(R.id.trade_option).setOnClickListener(clickListener);
			// Background and text color are applied only when a row view is first inflated, so set
			// them before any rows are created. Recycled views keep what they were given, and a
			// text color of 0 counts as unset.
			if(backgroundRes != 0){
				convertView.findViewById(R.id.trade_option).setBackgroundResource(backgroundRes);
			}
			if(textColor != 0){
				((Button)convertView.findViewById(R.id.trade_option)).setTextColor(textColor);
			}
		}
		
		Button btnOption = (Button)convertView.findViewById(R.id.trade_option);
		
		CharSequence text = getItemText(position);
		
		// Null hides the button with GONE and clears its text, so a recycled view shows no stale
		// label.
		if(text == null){
			btnOption.setText("");
			btnOption.setVisibility(View.GONE);
		}
		else{
			btnOption.setText(text);
			btnOption.setVisibility(View.VISIBLE);
		}
		
		this.bindView(position, convertView);
		
		return convertView;
	}
}
