package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * The business of a history page: the request for a date range (yyyyMMdd) and the column that
 * groups its rows.
 */
public interface TradeHistory {

	String getGroup();

	DatasetPacket loadHistroy(String beginDate, String endDate);
}
