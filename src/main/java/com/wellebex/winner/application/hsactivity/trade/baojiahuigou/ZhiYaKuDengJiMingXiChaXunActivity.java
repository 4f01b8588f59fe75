/*
 * Lists pledge-registration details. A refresh sends a dataset packet built with 103 and 7707 to
 * the inherited responseCallback. Row buttons share one PledgeTagClickListener, which
 * getButtonListener creates lazily.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;
import android.view.View;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;

/**
 * 质押库登记明细查询
 */
public class ZhiYaKuDengJiMingXiChaXunActivity extends TradeAbstractListActivity {
	
	@Override
	protected final boolean refreshData() {
		// Returning true reports that a request was started; the rows arrive later through
		// responseCallback.
		TradeRequests.sendRequestWithFlag(new DatasetPacket(103, 7707), responseCallback, true);
		return true;
	}

	private View.OnClickListener operateClickListener;
	
	int position;
	
	
	@Override
	public final View.OnClickListener getButtonListener() {
		// Created on the first request and reused for every later row, so all rows share one
		// listener bound to this activity.
		if (operateClickListener == null) {
			operateClickListener = new PledgeTagClickListener(this);
		}
		
		return operateClickListener;
	}

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
        tradeMode = 7707;
        extraTitle = "1-21-11-7";
        
        // Layout and hidden operate header are set up before super.onWellebexCreate runs, along
        // with tradeMode 7707.
        View operateLabel = findViewById(R.id.operate);
        operateLabel.setVisibility(View.GONE);
        super.onWellebexCreate(savedInstanceState);
    }
}
