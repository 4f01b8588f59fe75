/*
 * Starts an outgoing function 1503 futures request that has no fields of its own.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 		功能号：1503
 */
public final class FuturesQueryRequest extends FuturesBaseRequest {
	
	public FuturesQueryRequest() {
		super(1503);
	}

}
