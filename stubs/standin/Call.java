package standin;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.sdk.net.client.message.RequestEnvelope;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the broker's servers: one request as it came over the wire, and the reply that a
 * handler gives it. The reply carries the request's id, function and system number; its body is
 * a dataset (trade and information functions) or the raw bytes that the app's parser of that
 * reply reads (quote functions).
 */
public final class Call {
	public final RequestEnvelope request;
	public final Connection connection;
	private RequestEnvelope reply;
	private DatasetPacket dataset;

	Call(RequestEnvelope request, Connection connection) {
		this.request = request;
		this.connection = connection;
	}

	public int function() {
		return request.getFunctionId();
	}

	/** The request's body as sent: a quote message's bytes. */
	public byte[] body() {
		byte[] body = request.getBytes(RequestEnvelope.BODY);
		return body == null ? new byte[0] : body;
	}

	/** The request's body read as a dataset, as trade and information requests send it. */
	public DatasetPacket dataset() {
		if (dataset == null) {
			dataset = new DatasetPacket(body());
		}
		return dataset;
	}

	/** A field of the request's dataset, "" when absent. */
	public String get(String name) {
		String value = dataset().getString(name);
		return value == null ? "" : value;
	}

	/** The request's dataset fields (first record), for the log. */
	String describe() {
		MessageAccessor set = dataset().getDataSet();
		StringBuilder text = new StringBuilder();
		for (int i = 1; set != null && set.getRowCount() > 0 && i <= set.getFieldCount(); i++) {
			text.append(set.getColumnName(i)).append('=').append(get(set.getColumnName(i))).append(' ');
		}
		return text.toString();
	}

	private RequestEnvelope reply(String errorNo, String errorInfo) {
		reply = new RequestEnvelope();
		reply.setLong(RequestEnvelope.REQUEST_ID, request.getRequestId());
		reply.setFunctionId(request.getFunctionId());
		reply.setString("system_no", request.getString("system_no"));
		if (request.getString("sequence") != null) {
			// Periodic list refreshes match their reply by this serial.
			reply.setString("sequence", request.getString("sequence"));
		}
		if (!"0".equals(errorNo)) {
			// Type 1 marks an error reply, as the app's own connection writes one (DisplayContentHandler reads it).
			reply.setType(1);
		}
		reply.addString(errorNo, errorInfo);
		return reply;
	}

	/** Answers with the bytes that the app's parser of this reply reads. */
	public void answer(byte[] body) {
		reply("0", "").setBytes(RequestEnvelope.BODY, body);
	}

	/** Answers with one record. */
	public void answer(Map<String, String> record) {
		answer(Datasets.of(record));
	}

	/** Answers with these records, each the same columns (the first record's). */
	public void answer(List<Map<String, String>> records) {
		answer(Datasets.of(records));
	}

	public void answer(DatasetPacket packet) {
		answer(packet.getData());
	}

	/**
	 * Refuses the request: the reply's status and the dataset's error_no and error_info both
	 * say why, as pages read one or the other.
	 */
	public void refuse(int errorNo, String errorInfo) {
		reply(String.valueOf(errorNo), errorInfo).setBytes(RequestEnvelope.BODY,
				Datasets.error(errorNo, errorInfo).getData());
	}

	RequestEnvelope getReply() {
		return reply;
	}
}
