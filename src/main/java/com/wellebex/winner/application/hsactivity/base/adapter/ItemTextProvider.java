package com.wellebex.winner.application.hsactivity.base.adapter;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * Gives the text shown for the current record of a packet.
 */
public interface ItemTextProvider {
	String getText(DatasetPacket data);
}
