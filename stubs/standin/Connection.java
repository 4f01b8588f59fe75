package standin;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.sdk.net.client.util.ByteUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the broker's servers: one client socket on the site port. Reads the app's frames
 * (a 4-byte length as ByteUtils writes it, then a RequestEnvelope), answers the connect's
 * handshake (32) and heartbeat (33), and hands every other request to its function's handler.
 */
public final class Connection implements Runnable {
	private final StandinServer server;
	private final Socket socket;
	private final OutputStream out;
	/** The session's values that later requests read (the logged-in account, the handshake's session_id, ...). */
	public final Map<String, Object> session = new HashMap<String, Object>();

	/** STANDIN_LOG set: each request is printed as it comes. */
	static final boolean LOG = System.getenv("STANDIN_LOG") != null;

	Connection(StandinServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = socket.getOutputStream();
	}

	static RequestEnvelope read(DataInputStream in) throws IOException {
		byte[] prefix = new byte[4];
		in.readFully(prefix);
		int length = ByteUtils.toInt(prefix);
		if (length < 0) {
			throw new IOException("bad frame");
		}
		byte[] body = new byte[length];
		in.readFully(body);
		RequestEnvelope message = new RequestEnvelope();
		message.parse(body, 0);
		return message;
	}

	public synchronized void write(RequestEnvelope message) throws IOException {
		byte[] body = message.toBytes();
		out.write(ByteUtils.intToBytes(body.length));
		out.write(body);
		out.flush();
	}

	@Override
	public void run() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				RequestEnvelope request = read(in);
				int function = request.getFunctionId();
				if (function == 33) {
					if (request.getSubType() == 2) {
						RequestEnvelope pong = new RequestEnvelope();
						pong.setLong(RequestEnvelope.REQUEST_ID, 0);
						pong.setFunctionId(33);
						pong.setSubType(3);
						write(pong);
					}
					continue;
				}
				Call call = new Call(request, this);
				if (LOG) {
					System.out.println("stand-in <- " + request.toText() + " " + ("109".equals(request.getString("system_no")) ? "" : call.describe()));
				}
				if (function == 32) {
					session.put("device", request.getString("session_id"));
					call.answer(new byte[0]);
				} else {
					server.handle(call);
				}
				if (call.getReply() != null) {
					write(call.getReply());
				}
			}
		} catch (IOException closed) {
			// the app went away
		} finally {
			try {
				socket.close();
			} catch (IOException ignored) {
				// already closed
			}
		}
	}
}
