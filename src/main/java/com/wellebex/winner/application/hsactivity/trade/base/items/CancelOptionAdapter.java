/*
 * Row adapter that labels the button "撤单" unless cancel_flag or withdraw_flag is "0".
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.text.TextUtils;

public final class CancelOptionAdapter extends TradeOptionAdapter {

	public CancelOptionAdapter(Context context) {
		super(context);
	}
	
	@Override
	protected final CharSequence getItemText(int position) {
		data.setIndex(position);
		
		// The flags are checked in order. Either one being "0" returns null and hides the button,
		// while missing flags leave it visible.
		String flag = data.getString("cancel_flag");
		if(!TextUtils.isEmpty(flag) && "0".equals(flag)){
			return null;
		}
		
		flag = data.getString("withdraw_flag");
		if(!TextUtils.isEmpty(flag) && "0".equals(flag)){
			return null;
		}
		
		return "撤单";
	}
}
