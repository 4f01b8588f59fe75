/*
 * Shared base for the ETF order screens: onCreate stores the activity_id extra, getStateCode maps
 * it to a state code for requests, and onReset submits the subclass's buildRequest packet when
 * trading is enabled.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;

import java.util.HashMap;

public abstract class ETFMainActivity extends EntrustActivity {
    
	protected String activityId;
	
    /**
     * Static and shared by all screens; an id missing from the table gives a null state code,
     * while for example "1-21-13-3-1" gives "2".
     */
    private static HashMap<String, String> stateCodes = new HashMap<String, String>();
    static {
        stateCodes.put("1-21-13-1-2", "1");
        stateCodes.put("1-21-13-1-3", "1");
        stateCodes.put("1-21-13-1-4", "1");
        stateCodes.put("1-21-13-3-2", "2");
        stateCodes.put("1-21-13-3-1", "2");
        stateCodes.put("1-21-13-2-5", "3");
        stateCodes.put("1-21-13-2-6", "3");
        stateCodes.put("1-21-13-2-3", "3");
        stateCodes.put("1-21-13-2-1", "3");
        stateCodes.put("1-21-13-2-2", "3");
    }

    protected final String getStateCode() {
        return stateCodes.get(activityId);
    }

    /**
     * Reloads positions after a successful order; the subclasses' reply handlers call it.
     */
    @Override
    protected final void onRefreshHook() {
        TradeRequests.queryPositionRequest(responseCallback, null, AccountUtils.isTypeThree());
    }

    public abstract DatasetPacket buildRequest();

    /**
     * Nothing is built or sent while trading is disabled.
     */
    @Override
    protected final void onReset() {
        if (isTradeEnabled()) {
            confirmEntrust(buildRequest());
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getStringExtra("activity_id");
    }
}
