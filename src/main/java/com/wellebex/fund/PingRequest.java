/*
 * Carries no fields of its own; both constructors only fix the function id at 204.
 */
package com.wellebex.fund;

public final class PingRequest extends FundBase {
	public PingRequest() {
		super(204);
	}

	public PingRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(204);
	}

}
