package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;

/**
 * An entrust business that also sees the error replies first: true when it has handled one.
 */
public interface EntrustEventHandler extends EntrustBusinessHandler {

	boolean handleErrorEvent(ResponseEvent event);
}
