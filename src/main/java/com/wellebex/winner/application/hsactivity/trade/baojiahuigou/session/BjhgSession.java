package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.session;

import android.text.TextUtils;

import com.wellebex.trade.packet.stock.StockInfoRequest;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

public final class BjhgSession
{
	/**
	 * Set to true only by SessionHandler when a reply arrives, and never reset in this class.
	 */
	static boolean loggedIn = false;
	static StockInfoRequest session;
	private static final DataResponseHandler handler = new SessionHandler();
	private static boolean recordMatched = true;
	
	/**
	 * Reads from whichever row findRecord leaves selected. Falls back to "0" while no result is
	 * cached, when no row matches the code, or while that row's AppTermDateFlag is empty.
	 */
	public static String getThirdValue(String stockCode) {
		findRecord(stockCode);
		
		return (session != null && recordMatched && !TextUtils.isEmpty(session.getAppTermDateFlag())) ? session.getEndDateFlag() : "0";
	}
	
	public static String getVersion(String stockCode){
		findRecord(stockCode);
		
		return (session != null && recordMatched && !TextUtils.isEmpty(session.getAppTermDateFlag())) ? session.getAppTermDateFlag() : "1";
	}
	
	public static boolean isLoggedIn(){
		return loggedIn;
	}
	
	public static String getStatusValue(String stockCode) {
		findRecord(stockCode);
		
		return (session != null && recordMatched && !TextUtils.isEmpty(session.getBuyFlag())) ? session.getBuyFlag() : "1";
	}
	
	/**
	 * The reply arrives later through SessionHandler; until then every getter returns its default.
	 */
	public static void register(){
		TradeRequests.queryRepurchaseProducts(handler);
	}
	
	// Moves the cursor of the cached result to the row of the given stock code
	private static void findRecord(String stockCode){
		// With no cached result or an empty code, the cursor is not moved. When no row matches, it
		// is left on the last row and the getters fall back to their defaults.
		recordMatched = true;
		if (session!=null && !TextUtils.isEmpty(stockCode)) {		
			int count = session.getRecordCount();
			
			for (int i=0; i<count; i++) {
				session.setIndex(i);
				
				if(stockCode.equals(session.getStockCode())){
					return;
				}
			}
			recordMatched = false;
		}
	}
}
