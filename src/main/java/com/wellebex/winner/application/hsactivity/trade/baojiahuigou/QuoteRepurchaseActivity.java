/*
 * Dispatches menu entries. 1-21-11-15 runs AgencyProtocolHelper.confirmAgreement with type 0,
 * while 1-21-11-12 and 1-21-11-13 run requestProtocol with type 0 or 1; in these cases the page is
 * opened by the passed callback. Any other id opens directly with its title. On create it
 * registers the BjhgSession when not logged in and preloads all protocol URLs.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.session.BjhgSession;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.AgencyProtocolHelper;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;

public class QuoteRepurchaseActivity extends TradeMainActivity {
	
	@Override
	protected final void startTradeActivity(String viewId, String pageTitle) {
		if (viewId.equals("1-21-11-15")) {
			new AgencyProtocolHelper(this, 0, new OpenSuccessCallback(this, pageTitle, viewId)).confirmAgreement();
		} else if(viewId.equals("1-21-11-12") || viewId.equals("1-21-11-13")) {
			int protocolType = 0;
			if (viewId.equals("1-21-11-13")) {
				protocolType = 1;
			}
			new AgencyProtocolHelper(this, protocolType , new OpenIntentCallback(this, pageTitle, viewId)).requestProtocol();
		} else {
			Intent intent = new Intent();
			intent.putExtra("title", pageTitle);
			ActivityNavigator.startPageWithIntent(this, viewId, intent);
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle paramBundle) {
		super.onWellebexCreate(paramBundle);
		if(!BjhgSession.isLoggedIn()){
			BjhgSession.register();
		}
		AgencyProtocolHelper.loadAllProtocolUrls();
	}
}
