package com.wellebex.core.packet.codec;

/**
 * Names of stocks as the app shows them: the server sends the Shanghai composite index (type
 * 0x1000, code 000001) as 1A0001, and FieldId writes it back that way.
 */
public final class FieldCodec {
	public static String convert(String name, int type) {
		if ((type & 0xF000) == 0x1000 && (type & 0xFF) == 0 && "1A0001".equals(name)) {
			return "000001";
		}
		return name;
	}
}
