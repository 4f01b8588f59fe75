/*
 * Shows money details split into one tab per currency code. A strategy class named by the menu
 * structure is built by reflection and supplies the request sent when the page is created. The
 * response to that request becomes the shared record set: each record's money_type adds a tab, and
 * choosing a tab adds the rows of the records with that type. Responses with any other function id
 * are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.MoneyPageStrategy;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.PresenterActivityStruct;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

import java.lang.reflect.Constructor;

/**
 * 按币种分页签显示的资金页面
 */
public class WinnerTradeMoneyPage extends AbstractTradeTabListActivity {
	
	/**
	 * Built in initBusiness; stays null when the menu structure names no suitable presenter or
	 * construction fails, and then no request is sent.
	 */
	private MoneyPageStrategy strategy;
	
	/**
	 * Function id of the request sent in onWellebexCreate. Only responses carrying this id are read
	 * as the currency list.
	 */
	private int functionId=-1;
    
    /**
     * Response of the currency request, read again on every tab change; only handleEvent sets it.
     */
    private RecordRequest requestPacket;
	
    @Override
    protected void initBusiness() {
    	// 加载 Business 策略
    	ActivityStruct structAs = this.getActivityStruct();
    	if (structAs instanceof PresenterActivityStruct) {
    		Class<MoneyPageStrategy> superPresenter = MoneyPageStrategy.class;
    		Class presenter = ((PresenterActivityStruct) structAs).getPresenterClass();
    		if (superPresenter.isAssignableFrom(presenter)) {
    			try {
    				// The presenter needs a public constructor taking an AbstractTradePage; any
    				// reflection failure is printed and leaves the strategy null.
    				Constructor<MoneyPageStrategy> con = presenter.getConstructor(AbstractTradePage.class);
    				strategy = con.newInstance(this);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    	}
    }
    
    @Override
    protected final void onTabChanged(Object item) {
		if (item == null) {
			return;
		}
		// Same record walk as in handleEvent, so tab keys and row filters treat money_type alike.
		requestPacket.clearRecords();
		while (requestPacket.moveNext()) {
			String type = requestPacket.getString("money_type");
        	// An empty money_type counts as "0" only when the response has a single record; with
        	// several records it stays empty and matches only a tab keyed by the empty string.
        	if("".equals(type)){
        		if(requestPacket.getRecordCount() == 1)
        			type="0";
        	}
			if (item.equals(type)) {
				this.addRows(WinnerViews.buildPlainRows(this.getApplicationContext(), requestPacket));
			}
		}
    }
    
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		DatasetPacket sp = null;
		if (strategy != null)
			sp = strategy.onCreatePacket();
		if (sp != null) {
			// The packet's function number is its return code (its function id is the system number).
			functionId = sp.getReturnCode();
			TradeRequests.sendRequestWithFlag(sp, mHandler,true);
		}
	}
	
    @Override
	protected void handleEvent(ResponseEvent event){
    	if (event.getFunctionId() == functionId) {
    		requestPacket = new RecordRequest(event.getMessageBody());
    		requestPacket.clearRecords();
    		while (requestPacket.moveNext()) {
    			String type = requestPacket.getString("money_type");
            	if("".equals(type)){
            		if(requestPacket.getRecordCount() == 1)
            			type="0";
            	}
    			
    			this.addTab(type, type);
    			// The tab keyed "0" is selected as it is added, so a single-record response with
    			// an empty money_type opens on that tab.
    			if ("0".equals(type)) {
    				selectTab(type);
				}
    		}
    		// Tabs are redrawn once, after all records have been added.
    		this.refreshTabs();
    	}
    }
    
}
