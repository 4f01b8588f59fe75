/*
 * Message with code 611 that has no fields and can only be built with the no-argument constructor.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 占位报文
 * 
 */
public final class BlankMessage611 extends FuturesBaseRequest {

	public BlankMessage611() {
		super(611);
	}
}
