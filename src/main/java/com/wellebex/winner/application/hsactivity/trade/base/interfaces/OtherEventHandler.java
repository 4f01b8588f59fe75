package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * The business of a list page: it makes the list request and handles every other reply.
 */
public interface OtherEventHandler {

	void handleOtherEvent(ResponseEvent event);

	DatasetPacket onCreatePacket();
}
