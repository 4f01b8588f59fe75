/*
 * Funds query with code 407 that defines no fields and no byte-array constructor.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 资金查询请求
 * 
 */
public final class MoneyQuery extends FuturesBaseRequest {
	public MoneyQuery() {
		super(407);
	}


}
