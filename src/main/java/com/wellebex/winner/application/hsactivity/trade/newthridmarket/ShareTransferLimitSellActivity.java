/*
 * Fixed-price sell page whose constructor sets sellMarketType to "d" before any lifecycle method
 * runs.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * 
 * 
 *协议转让限价卖出页 
 */
public class ShareTransferLimitSellActivity extends NewthridmarketFixPriceSellActivity {
	public ShareTransferLimitSellActivity() {
		sellMarketType = "d";
	}
}
