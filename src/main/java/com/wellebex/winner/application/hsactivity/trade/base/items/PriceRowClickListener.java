/*
 * Row click listener for FivePriceInfoView. It passes the text and numeric tag of a clicked
 * TableRow's second cell to the view's priceListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.winner.util.StringUtils;

final class PriceRowClickListener implements View.OnClickListener {
	final FivePriceInfoView view;

	PriceRowClickListener(FivePriceInfoView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
				
		if(v instanceof TableRow){
				TableRow tr = (TableRow)v;
				
				// Rows with fewer than three children, or with no TextView at index 1, are
				// ignored.
				if(tr.getChildCount() >= 3){
					if(tr.getChildAt(1) instanceof TextView){
						TextView tv = (TextView)tr.getChildAt(1);
						
						if(view.priceListener != null){
							// Empty text is skipped. The tag must hold an integer, since a null
							// tag or a parseInt failure is not caught. Example: text "10.25" with
							// tag "3" calls onPriceSelected("10.25", 3).
							if(!StringUtils.isEmpty(tv.getText())){
								view.priceListener.onPriceSelected(tv.getText().toString(), 
										Integer.parseInt(tv.getTag().toString()));
							}
						}
					}
				}
			}
	}
}
