package standin;

import java.net.ServerSocket;

/**
 * Stand-in for the broker's servers: information, message centre and downloads (the site's
 * information functions, the message centre's push port, the HTTP port).
 */
final class InfoService {
	private InfoService() {
	}

	static void register(StandinServer server) {
	}

	static void serveMessageCentre(StandinServer server, ServerSocket socket) {
	}

	static void serveHttp(StandinServer server, ServerSocket socket) {
	}
}
