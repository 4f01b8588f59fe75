package com.wellebex.sdk.net.api.packet;

import java.util.Map;

/**
 * A business packet carried in a message: its function id, return code and body.
 */
public interface Packet {
	int getReturnCode();

	int getFunctionId();

	int getCount();

	Map<String, String> getAttributes();

	byte[] getData();
}
