package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * The business of a money page: the request whose rows are shown one tab a money type.
 */
public interface MoneyPageStrategy {

	DatasetPacket onCreatePacket();
}
