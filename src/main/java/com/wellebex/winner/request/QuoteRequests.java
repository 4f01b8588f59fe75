package com.wellebex.winner.request;

import android.os.Handler;

import com.wellebex.sdk.net.api.packet.Packet;
import com.wellebex.winner.net.ConnectionManager;

/**
 * Sends quote look-ups; the reply reaches the handler as a ResponseEvent.
 */
public final class QuoteRequests {
	private QuoteRequests() {
	}

	/** Returns the request id that the reply carries. */
	public static int send(Packet packet, Handler handler) {
		return ConnectionManager.sendAsync(packet, handler);
	}
}
