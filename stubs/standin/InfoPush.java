package standin;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.net.client.message.RequestEnvelope;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the broker's servers: the message centre's push port, as TopicSubscriber talks to
 * it. The connect (620705) gets a server session, a subscription (620701) its acknowledgement and
 * then, as updates of its topic (620706), each message of the data file for the subscriber's phone
 * (its client name) that has no receipt yet; a receipt (731008) is recorded on its message.
 */
final class InfoPush implements Runnable {
	private final StandinServer server;
	private final Socket socket;
	private final Connection writer;
	/** The sequence number of the last update sent on this connection. */
	private int sequence;

	private InfoPush(StandinServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.writer = new Connection(server, socket);
	}

	static void serve(final StandinServer server, final ServerSocket socket) {
		StandinServer.daemon("stand-in message centre " + socket.getLocalPort(), () -> {
			while (!socket.isClosed()) {
				try {
					StandinServer.daemon("stand-in push client", new InfoPush(server, socket.accept()));
				} catch (IOException closed) {
					return;
				}
			}
		});
	}

	private static RequestEnvelope answer(int requestId, int function) {
		RequestEnvelope answer = new RequestEnvelope();
		answer.setLong(RequestEnvelope.REQUEST_ID, requestId);
		answer.setFunctionId(function);
		answer.addString("0", "");
		return answer;
	}

	@Override
	public void run() {
		try (Socket client = socket) {
			DataInputStream in = new DataInputStream(client.getInputStream());
			String session = "";
			while (true) {
				RequestEnvelope request = Connection.read(in);
				int function = request.getFunctionId();
				if (Connection.LOG) {
					System.out.println("stand-in push <- " + request.toText());
				}
				RequestEnvelope answer = answer(request.getRequestId(), function);
				if (function == 731008) {
					receipt(new DatasetPacket(request.getMessageBody()));
					continue;
				} else if (function == 33) {
					if (request.getSubType() != 2) {
						continue;
					}
					answer = answer(0, 33);
					answer.setSubType(3);
				} else if (function == 620705 && request.getInt("89") == 1) {
					session = request.getStrings("90")[0];
					answer.setInt("89", 2);
					answer.setInt("7", 0);
					answer.setStrings("90", new String[] { "77", session, "", "", "", "100" });
					answer.setStrings("10", new String[] { "key" });
				} else if (function == 620701) {
					answer.setStrings("91", new String[] { request.getStrings("91")[0] });
					writer.write(answer);
					push(request, session);
					continue;
				} else if (function != 32) {
					continue;
				}
				writer.write(answer);
			}
		} catch (Exception closed) {
			// the app went away
		}
	}

	/** Each message for the subscriber's phone that has no receipt, as an update of its topic. */
	private void push(RequestEnvelope subscription, String session) throws Exception {
		JSONArray messages = server.data.getJSONArray("messages");
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.getJSONObject(i);
			if (!message.getString("phone").equals(subscription.getString("95")) || message.has("receipt")) {
				continue;
			}
			DatasetPacket body = new DatasetPacket(100, 1);
			body.putString("content", message.getString("content"));
			body.putString("title", message.getString("title"));
			body.putString("msg_id", message.getString("id"));
			body.putString("gate_id", message.getString("id"));
			RequestEnvelope update = answer(0, 620706);
			update.setString("88", subscription.getString("88"));
			update.setStrings("90", new String[] { "77", session, String.valueOf(++sequence), "", subscription.getStrings("91")[0] });
			update.setBytes(RequestEnvelope.BODY, body.getData());
			writer.write(update);
		}
	}

	/** The receipt's status, recorded on the message of its gate id. */
	private void receipt(DatasetPacket receipt) throws Exception {
		synchronized (server.data) {
			JSONObject message = InfoService.find(server.data.getJSONArray("messages"), "id", receipt.getString("push_user_gate_id"));
			if (message != null) {
				message.put("receipt", receipt.getString("push_receipt_status"));
			}
		}
	}
}
