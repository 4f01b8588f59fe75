/*
 * Base for the message classes; both constructors fix function id 112, one passing it with the
 * return code and one setting it after the bytes are handed up.
 */
package com.wellebex.trade.message;

import com.wellebex.trade.message2.TradeRequest;

public class TradeMessage extends TradeRequest {

	public TradeMessage(int return_code) {
		super(112, return_code);
	}
	
	public TradeMessage(byte[] bytes) {
		super(bytes);
		setFunctionId(112);
	}
}
