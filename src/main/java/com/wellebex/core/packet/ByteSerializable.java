package com.wellebex.core.packet;

/**
 * A part of a quote request that writes itself as bytes.
 */
public interface ByteSerializable {
	byte[] toBytes();

	int getLength();
}
