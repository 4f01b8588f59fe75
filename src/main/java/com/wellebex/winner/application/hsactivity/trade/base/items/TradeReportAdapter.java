/*
 * List adapter for option contracts. Each row shows a contract's call side, title and strike
 * price, and put side. The call and put cells are tagged with their quote names and share one
 * TradeReportClickListener, which passes a tapped cell's tag to operationHandler as a stock code.
 * A null list shows no rows.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.StockCodeSelectListener;

import java.util.List;

public final class TradeReportAdapter extends BaseAdapter {

	private Context context;
	private List<OptionContract> items;
	/**
	 * Package-private so TradeReportClickListener can read it; a null handler makes clicks do
	 * nothing.
	 */
	StockCodeSelectListener operationHandler;
	
	public TradeReportAdapter(Context context){
		this.context = context;
	}
	
	public void setOperationHandler(StockCodeSelectListener handler){
		this.operationHandler = handler;
	}

	/**
	 * Keeps the given list reference; a list already on screen only redraws after
	 * notifyDataSetChanged.
	 */
	public void setItems(List<OptionContract> items){
		this.items = items;
	}
	
	@Override
	public int getCount() {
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
	
	/**
	 * One listener instance shared by every call and put cell.
	 */
	private View.OnClickListener clickListener = new TradeReportClickListener(this);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Only a null convertView is inflated; recycled rows are refilled below.
			convertView = LayoutInflater.from(context).inflate(R.layout.trade_treport_list_item, null);
		}
		View callcell = convertView.findViewById(R.id.trade_treport_list_item_c);
		View putcell = convertView.findViewById(R.id.trade_treport_list_item_p);
		
		TextView c_name = (TextView)convertView.findViewById(R.id.trade_treport_c_name);
		TextView c_code = (TextView)convertView.findViewById(R.id.trade_treport_c_code);
		TextView c_price = (TextView)convertView.findViewById(R.id.trade_treport_c_price);
		TextView type = (TextView)convertView.findViewById(R.id.trade_treport_type);
		TextView price = (TextView)convertView.findViewById(R.id.trade_treport_price);
		
		TextView p_name = (TextView)convertView.findViewById(R.id.trade_treport_p_name);
		TextView p_code = (TextView)convertView.findViewById(R.id.trade_treport_p_code);
		TextView p_price = (TextView)convertView.findViewById(R.id.trade_treport_p_price);
		
		OptionContract item = items.get(position);
		// A null contract clears every field, empties the tags and removes the click listeners.
		// This stops a recycled row from keeping the previous contract's code or staying
		// clickable.
		if(item == null){
			c_name.setText("");
			c_code.setText("");
			c_price.setText("");
			type.setText("");
			price.setText("");
			p_name.setText("");
			p_code.setText("");
			p_price.setText("");
			
			callcell.setTag("");
			putcell.setTag("");
			
			callcell.setOnClickListener(null);
			putcell.setOnClickListener(null);
		}
		else{
			// A non-null contract must have non-null call and put quotes, or getName throws.
			c_name.setText(item.getCallName());
			c_code.setText(item.getCallQuote().getName());
			c_price.setText(item.getCallCode());
			// Per row, the call side shows the call name, call quote name and call code. The
			// middle shows title and strike price, and the put side mirrors the call side.
			type.setText(item.getTitle());
			price.setText(item.getStrikePrice());
			p_name.setText(item.getPutName());
			p_code.setText(item.getPutQuote().getName());
			p_price.setText(item.getPutCode());
			
			// The tags hold the quote names that TradeReportClickListener sends as the selected
			// code. Each cell is tagged before its listener is attached, so every clickable cell
			// carries a tag.
			callcell.setTag(item.getCallQuote().getName());
			putcell.setTag(item.getPutQuote().getName());
			
			callcell.setOnClickListener(clickListener);
			putcell.setOnClickListener(clickListener);
		}
		
		return convertView;
	}
}
