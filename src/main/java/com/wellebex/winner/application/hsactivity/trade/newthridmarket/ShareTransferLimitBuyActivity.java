/*
 * Fixed-price buy page whose constructor sets marketType to "d" before any lifecycle method runs.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

/**
 * 
 * 
 * 协议转让限价买入页面
 */
public class ShareTransferLimitBuyActivity extends NewthridmarketFixPriceBuyActivity {
	public ShareTransferLimitBuyActivity() {
		marketType = "d";
	}

}
