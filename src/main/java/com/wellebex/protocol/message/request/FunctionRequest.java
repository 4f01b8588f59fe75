package com.wellebex.protocol.message.request;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * A request of the mobile service functions, whose function number is also its system number.
 */
public class FunctionRequest extends DatasetPacket {
	public FunctionRequest(int functionId) {
		super(functionId, functionId);
	}

	public FunctionRequest(byte[] data) {
		super(data);
	}
}
