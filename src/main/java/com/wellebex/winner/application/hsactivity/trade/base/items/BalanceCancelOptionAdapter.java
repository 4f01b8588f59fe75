/*
 * Row adapter that labels each row's button "撤单" unless the row's occur_balance field equals "0",
 * in which case it returns null.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.text.TextUtils;

public final class BalanceCancelOptionAdapter extends TradeOptionAdapter {

	public BalanceCancelOptionAdapter(Context context) {
		super(context);
	}
	
	@Override
	protected final CharSequence getItemText(int position) {
		data.setIndex(position);
		
		String flag = data.getString("occur_balance");
		// Null makes TradeOptionAdapter.getView hide the button, while a missing field keeps it
		// shown.
		if(!TextUtils.isEmpty(flag) && "0".equals(flag)){
			return null;
		}
		
		return "撤单";
	}
}
