package com.wellebex.winner.application.hsactivity.trade.base.business;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;

/**
 * A query page's business (a list request and its replies).
 */
public interface QueryBusiness extends OtherEventHandler {
}
