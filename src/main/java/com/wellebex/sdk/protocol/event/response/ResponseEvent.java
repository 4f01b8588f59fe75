package com.wellebex.sdk.protocol.event.response;

import com.wellebex.sdk.net.api.packet.Packet;
import com.wellebex.sdk.protocol.message.body.base.BaseMessage;

import java.io.UnsupportedEncodingException;

/**
 * A request or reply on the connection. Its code (field 5) is the business function of the
 * packet it carries, field 11 the request id that a reply shares with its request.
 */
public abstract class ResponseEvent extends BaseMessage {
	public static final String SUBTYPE = "3";
	public static final String REQUEST_ID = "11";

	private Packet packet;
	private int timeout;
	private boolean secure;

	public int getFunctionId() {
		return getCode();
	}

	public void setFunctionId(int functionId) {
		setInt(CODE, functionId);
	}

	public int getSubType() {
		return getInt(SUBTYPE);
	}

	public void setSubType(int subType) {
		setInt(SUBTYPE, subType);
	}

	public int getRequestId() {
		return getInt(REQUEST_ID);
	}

	public int getChannelId() {
		return getInt("channel");
	}

	public void setChannelId(int channelId) {
		setInt("channel", channelId);
	}

	public int getSequence() {
		return getInt("sequence");
	}

	public void setSequence(int sequence) {
		setInt("sequence", sequence);
	}

	public void setSystemNo(int systemNo) {
		setInt("system_no", systemNo);
	}

	public String getToken() {
		return getString("token");
	}

	public void setToken(String token) {
		setString("token", token);
	}

	public String getMarkId() {
		return getString("markid");
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	/** Milliseconds the request may wait for its reply; 0 means the connection's default. */
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public boolean isSecure() {
		return secure;
	}

	public void setSecure(boolean secure) {
		this.secure = secure;
	}

	public Packet getPacket() {
		return packet;
	}

	/**
	 * Carries the packet: its function id (103 for trade, 109 for quotes) is the system number and
	 * the number it keeps as return code is the business function that the message's type names.
	 */
	public void setPacket(Packet packet) {
		this.packet = packet;
		setSystemNo(packet.getFunctionId());
		setFunctionId(packet.getReturnCode());
	}

	/** The body of the carried packet: its bytes as last set on the request, or as received. */
	public byte[] getMessageBody() {
		return packet != null ? packet.getData() : getBytes(BODY);
	}

	/** The error number as text, "0" when the reply holds none. */
	public String getErrorNo() {
		String[] s = status();
		return s == null ? "0" : s[0];
	}

	public String getErrorInfo() {
		String[] s = status();
		return s == null ? "" : s[1];
	}

	public int getReturnCode() {
		return size();
	}

	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		if (packet != null && packet.getData() != null) {
			setBytes(BODY, packet.getData());
		}
		return super.toBytes();
	}
}
