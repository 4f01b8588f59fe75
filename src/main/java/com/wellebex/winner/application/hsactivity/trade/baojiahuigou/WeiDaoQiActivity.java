/*
 * Shows a list filled by sending a DatasetPacket built from 103 and 7721 on each refresh, with
 * responseCallback as the callback. onWellebexCreate sets the layout, tradeMode and extraTitle,
 * then runs the base setup.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

public class WeiDaoQiActivity extends TradeAbstractListActivity
{

	@Override
	protected final boolean refreshData()
	{
		// 7721 here repeats the tradeMode set in onWellebexCreate, because it is written literally.
		// Change both together.
		DatasetPacket requestWithoutFlag = new DatasetPacket(103, 7721);
		TradeRequests.sendRequestWithFlag(requestWithoutFlag,responseCallback,true);
		return true;
	}

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        setContentView(R.layout.trade_bjhg_weidaoqiheyue_activity);
        
        // Set before super.onWellebexCreate so the base setup sees it.
        tradeMode = 7721;
        extraTitle = "1-21-11-6";
        super.onWellebexCreate(bundle);
    }
}
