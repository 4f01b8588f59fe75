package com.wellebex.protocol.core.packet.data.trade.fund;

import com.wellebex.trade.message2.TradeRequest;

/**
 * TA fund account opening with the client's identity and contact data, function 7421.
 */
public class FundAccountOpenRequest extends TradeRequest {
	public FundAccountOpenRequest() {
		super(7421);
	}

	public FundAccountOpenRequest(byte[] data) {
		super(data);
	}

	public void setIdKind(String value) {
		putString("id_kind", value);
	}

	public void setIdNo(String value) {
		putString("id_no", value);
	}

	public void setTaCode(String value) {
		putString("ta_code", value);
	}

	public void setCertType(String value) {
		putString("cert_type", value);
	}

	public void setCertNo(String value) {
		putString("cert_no", value);
	}

	public void setOpenType(String value) {
		putString("open_type", value);
	}

	public void setStockAccount(String value) {
		putString("stock_account", value);
	}

	public void setMobile(String value) {
		putString("mobile_tel", value);
	}

	public void setClientName(String value) {
		putString("client_name", value);
	}

	public void setAddress(String value) {
		putString("address", value);
	}

	public void setZipCode(String value) {
		putString("zipcode", value);
	}

	public void setEmail(String value) {
		putString("e_mail", value);
	}

	public void setPhone(String value) {
		putString("phonecode", value);
	}

	public void setContactAddress(String value) {
		putString("contact_address", value);
	}

	public void setIdAddress(String value) {
		putString("id_address", value);
	}

	public void setHomeAddress(String value) {
		putString("home_address", value);
	}
}
