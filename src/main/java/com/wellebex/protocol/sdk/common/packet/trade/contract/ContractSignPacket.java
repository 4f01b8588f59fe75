package com.wellebex.protocol.sdk.common.packet.trade.contract;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Electronic contract signing of a product for a client account, function 28384.
 */
public class ContractSignPacket extends TradeRequest {
	public ContractSignPacket() {
		super(28384);
	}

	public ContractSignPacket(byte[] data) {
		super(data);
	}

	public void setProductCode(String value) {
		putString("prodta_no", value);
	}

	public void setClientAccount(String value) {
		putString("client_account", value);
	}

	public void setSignType(String value) {
		putString("sign_type", value);
	}
}
