package com.wellebex.sdk.net.debug;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * Writes requests and replies to the system log while the connection is kept alive for debugging.
 */
public final class Log {
	private static final String TAG = "wellebex.net";

	public static void record(String tag, ResponseEvent event) {
		android.util.Log.d(TAG, tag + ": " + event.toText());
	}

	public static void record(String tag, DatasetPacket packet, boolean request) {
		android.util.Log.d(TAG, tag + (request ? " >> " : " << ") + packet.getFunctionId() + " "
				+ packet.getRecordCount() + " rows");
	}
}
