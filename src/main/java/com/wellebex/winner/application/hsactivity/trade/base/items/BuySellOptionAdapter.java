/*
 * Row adapter that maps the row's yxmmlb code to a button label and a text color. OB and HB use
 * DOWN_COLOR, and OS and HS use UP_COLOR.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

public final class BuySellOptionAdapter extends TradeOptionAdapter {

	public BuySellOptionAdapter(Context context) {
		super(context);
	}
	
	@Override
	public final int resolveColor(RecordRequest header, int position)  {
		
		String flag = data.getString("yxmmlb");
		
		// Null becomes "", which matches no code and so reaches the fallback.
		flag = StringUtils.nullToEmpty(flag);
		
		if("OB".equals(flag)){
			return ColorUtils.DOWN_COLOR;
		}
		else if("OS".equals(flag)){
			return ColorUtils.UP_COLOR;
		}
		else if("HS".equals(flag)){
			return ColorUtils.UP_COLOR;
		}
		else if("HB".equals(flag)){
			return ColorUtils.DOWN_COLOR;
		}
		
		return super.resolveColor(header, position);
	}
	
	@Override
	protected final CharSequence getItemText(int position) {
		data.setIndex(position);
		String flag = data.getString("yxmmlb");
		
		flag = StringUtils.nullToEmpty(flag);
		
		if("OB".equals(flag)){
			return "定卖";
		}
		else if("OS".equals(flag)){
			return "定买";
		}
		else if("HS".equals(flag)){
			return "意买";
		}
		else if("HB".equals(flag)){
			return "意卖";
		}
		
		// An unknown code returns null, which hides the button for that row.
		return null;
	}
}
