/*
 * Trade menu screen whose startTradeActivity opens the chosen function page with the caption as
 * "title". Function 1-21-8-5 adds trade_type IB and 1-21-8-6 adds IS; any other function gets no
 * trade type.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

public class NewthridmarketActivity extends TradeMainActivity {

	@Override
	protected final void startTradeActivity(String funcId, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		
		if (funcId.equals("1-21-8-5")) {  //买入
			intent.putExtra(
					"trade_type",
					TradeType.IB
					);
		
		} else if (funcId.equals("1-21-8-6")) { //卖出
			intent.putExtra(
					"trade_type",
					TradeType.IS
					);
		} 
		ActivityNavigator.startPageWithIntent(this, funcId, intent);

	}

}
