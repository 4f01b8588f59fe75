package standin;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the broker's servers (trade, quotes, information, message centre and downloads),
 * which can't be had. It speaks the app's wire through the project's own classes and answers from
 * one plain data file (stubs/standin/data.json), read at start and changed in memory by what the
 * app sends. Each area's handlers stand in a file of their own (StartService, QuoteService,
 * StockTradeService, TradeServices, InfoService). A function that no handler serves is refused
 * with an error that names it. It is not a broker: no matching engine, clearing or risk rules.
 *
 * Run: java standin.StandinServer [data file] [--background] — listens on 127.0.0.1 at the ports that
 * res/raw/winner_config names (site_cm, message_center_server, web_server_addrs).
 */
public final class StandinServer {
	public interface Handler {
		void handle(Call call) throws Exception;
	}

	public static final String DATA_FILE = "stubs/standin/data.json";

	/** The state: the data file as read, changed in memory. Handlers lock it while they change it. */
	public final JSONObject data;
	private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
	private final Map<String, Handler> systemHandlers = new HashMap<String, Handler>();

	public StandinServer(JSONObject data) {
		this.data = data;
		StartService.register(this);
		QuoteService.register(this);
		StockTradeService.register(this);
		TradeServices.register(this);
		InfoService.register(this);
	}

	public static JSONObject load(String path) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
	}

	/** Serves function with handler, in place of any handler it had. */
	public void on(int function, Handler handler) {
		handlers.put(Integer.valueOf(function), handler);
	}

	/** Serves function of this system (system_no: 103 trade, 104 the client, 109 quotes, ...) alone. */
	public void on(int systemNo, int function, Handler handler) {
		systemHandlers.put(systemNo + ":" + function, handler);
	}

	void handle(Call call) {
		Handler handler = systemHandlers.get(call.request.getString("system_no") + ":" + call.function());
		if (handler == null) {
			handler = handlers.get(Integer.valueOf(call.function()));
		}
		if (handler == null) {
			call.refuse(-1, "stand-in: function " + call.function() + " is not served");
			return;
		}
		try {
			handler.handle(call);
		} catch (Exception e) {
			call.refuse(-1, "stand-in: function " + call.function() + " failed: " + e);
		}
	}

	/** Accepts the app's connections on this socket (the site: trade, quotes, information). */
	public void serveSite(final ServerSocket socket) {
		daemon("stand-in site " + socket.getLocalPort(), new Runnable() {
			@Override
			public void run() {
				while (!socket.isClosed()) {
					try {
						Socket client = socket.accept();
						daemon("stand-in client", new Connection(StandinServer.this, client));
					} catch (IOException closed) {
						return;
					}
				}
			}
		});
	}

	/** Accepts the app's connections on this socket (the message centre's push port). */
	public void serveMessageCentre(ServerSocket socket) {
		InfoPush.serve(this, socket);
	}

	static void daemon(String name, Runnable task) {
		Thread thread = new Thread(task, name);
		thread.setDaemon(true);
		thread.start();
	}

	static ServerSocket listen(int port) throws IOException {
		return new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	/** The port of an address as winner_config writes it: host:port[:backup] or http://host:port/path. */
	static int port(String address) {
		String hostPort = address.replaceFirst("^[a-z]+://", "").replaceFirst("/.*$", "");
		return Integer.parseInt(hostPort.split(":")[1]);
	}

	public static void main(String[] args) throws Exception {
		Properties config = new Properties();
		try (InputStream in = new FileInputStream("src/main/res/raw/winner_config")) {
			config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		boolean file = args.length > 0 && !args[0].startsWith("--");
		StandinServer server = new StandinServer(load(file ? args[0] : DATA_FILE));
		int site = port(config.getProperty("site_cm"));
		server.serveSite(listen(site));
		server.serveMessageCentre(listen(port(config.getProperty("message_center_server"))));
		InfoService.serveHttp(server, listen(port(config.getProperty("web_server_addrs"))));
		System.out.println("stand-in server on 127.0.0.1: site " + site + ", message centre "
				+ port(config.getProperty("message_center_server")) + ", http "
				+ port(config.getProperty("web_server_addrs")));
		if (args.length == 0 || !args[args.length - 1].equals("--background")) {
			Thread.currentThread().join();
		}
	}
}
