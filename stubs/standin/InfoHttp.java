package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the broker's servers: the HTTP port. A GET of a path that the data file's "files"
 * hold (the upgrade package at c_update_url, ...) answers that file; the attachment download
 * (info_attachments_download_adds) answers the file named by its file_path parameter. Anything
 * else is 404.
 */
final class InfoHttp {
	private InfoHttp() {
	}

	static void serve(final StandinServer server, ServerSocket socket) {
		try {
			int port = socket.getLocalPort();
			socket.close();
			HttpServer http = HttpServer.create(new InetSocketAddress(socket.getInetAddress(), port), 0);
			http.createContext("/", exchange -> answer(server.data, exchange));
			http.start();
		} catch (IOException e) {
			throw new IllegalStateException("stand-in http", e);
		}
	}

	private static void answer(JSONObject data, HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		for (String parameter : query == null ? new String[0] : query.split("&")) {
			if (path.endsWith(".action") && parameter.startsWith("file_path=")) {
				path = URLDecoder.decode(parameter.substring("file_path=".length()), "UTF-8");
			}
		}
		if (Connection.LOG) {
			System.out.println("stand-in http <- " + exchange.getRequestURI() + " -> " + path);
		}
		String file = data.optJSONObject("files").optString(path, null);
		byte[] body = file == null ? new byte[0] : file.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
