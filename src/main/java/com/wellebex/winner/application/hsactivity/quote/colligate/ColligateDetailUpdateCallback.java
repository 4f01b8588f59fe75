/*
 * Contract a detail panel implements so it can be given a stock, pushed HoldingMessage quotes and
 * RealtimeQuote details, and be reset. Both update methods take the stock together with the
 * message.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.SecurityQuote;

public interface ColligateDetailUpdateCallback {
	
	/**
	 * 设置股票信息
	 * 
	 * @param stock
	 */
	void updateStock(SecurityQuote stock);
	
	/**
	 * 刷新行情数据（推送）
	 * 
	 * @param quote
	 */
	void updateQuote(SecurityQuote stock, HoldingMessage quote);
	
	/**
	 * 刷新行情数据（详情）
	 * 
	 * @param detail
	 */
	void updateDetail(SecurityQuote stock, RealtimeQuote detail);
	
	/**
	 * 重设界面内容
	 */
	void reset();

}
