/*
 * Base for push-service dataset packets under function 0x73; each subclass passes its own return
 * code.
 */
package com.wellebex.sdk.common.message.packet.push;

import com.wellebex.protocol.message.DatasetPacket;

public class PushBaseRequest extends DatasetPacket {

	public PushBaseRequest(int i) {
		super(0x73, i);
	}

	public PushBaseRequest(byte[] abyte0) {
		super(abyte0);
		setFunctionId(0x73);
	}
}
