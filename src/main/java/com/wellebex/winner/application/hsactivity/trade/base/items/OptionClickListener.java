/*
 * Button click listener for TradeOptionAdapter rows. It reads the row position stored in the
 * clicked view's tag and passes it to the adapter's listener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

final class OptionClickListener implements View.OnClickListener {	
	final TradeOptionAdapter owner;

	OptionClickListener(TradeOptionAdapter owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		int position;
		if((owner.listener != null)){
			// A missing or non-numeric tag, or an exception from onOptionClick, is swallowed, and
			// the click does nothing more.
			try{
				position = Integer.parseInt(v.getTag().toString());
				owner.listener.onOptionClick(position);
			}
			catch(Exception e){
			}																						
		}	
	}
	
}
