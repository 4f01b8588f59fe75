/*
 * Dataset packet for function 0x75; built requests use return code 730010, and parsed replies only
 * set the function id.
 */
package com.wellebex.sdk.common.message.packet.index;

import com.wellebex.protocol.message.DatasetPacket;

public class StockIndexBaseRequest extends DatasetPacket {

	public StockIndexBaseRequest() {
		super(0x75, 730010);
	}

	public StockIndexBaseRequest(byte[] abyte0) {
		super(abyte0);
		setFunctionId(0x75);
	}
}
