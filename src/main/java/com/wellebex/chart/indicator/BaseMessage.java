package com.wellebex.chart.indicator;

/**
 * Base of the quote messages: a request built to be sent inside a CombinedPacket, or a reply
 * parsed from bytes. The function id is the system number (109 for quotes), the return code the
 * message's own function number.
 */
public abstract class BaseMessage {
	private int functionId;
	private int returnCode;
	private String errorInfo;

	protected BaseMessage(int functionId, int returnCode) {
		this.functionId = functionId;
		this.returnCode = returnCode;
	}

	/**
	 * A received message; the subclass parses raw with setRawData.
	 */
	protected BaseMessage(byte[] raw) {
	}

	/** Parses a reply; false when it can't be read (getErrorInfo then tells why). */
	public abstract boolean setRawData(byte[] raw);

	/** The request as bytes. */
	public abstract byte[] buildBytes();

	public final int getFunctionId() {
		return functionId;
	}

	public final int getReturnCode() {
		return returnCode;
	}

	public final void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public final String getErrorInfo() {
		return errorInfo;
	}

	public final void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}
}
