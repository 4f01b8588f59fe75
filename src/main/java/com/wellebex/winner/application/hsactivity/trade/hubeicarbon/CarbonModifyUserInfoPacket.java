package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * Request for function id 206. Both constructors end up with this id, and the byte-array
 * constructor sets it after parsing.
 */
public final class CarbonModifyUserInfoPacket extends FuturesBaseRequest {
	
	public CarbonModifyUserInfoPacket() {
		super(206);
	}
	
	public CarbonModifyUserInfoPacket(byte abyte0[]) {
		super(abyte0);
		setFunctionId(206);
	}
	
	/**
	 * Each setter adds its column, creates the single row if the dataset is empty, and writes the
	 * value into it. With a null dataset the value is dropped without notice.
	 */
	public final void setAddress(String s) {
		if (dataset != null) {
			dataset.addColumn("address");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateValue("address", s);
		}
	}
	
	public final void setPhoneCode(String s) {
		if (dataset != null) {
			dataset.addColumn("phonecode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateValue("phonecode", s);
		}
	}
	
	public final void setIdNo(String s) {
		if (dataset != null) {
			dataset.addColumn("id_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateValue("id_no", s);
		}
	}
	
	public final void setIdKind(String s) {
		if (dataset != null) {
			dataset.addColumn("id_kind");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateValue("id_kind", s);
		}
	}
	
	public final void setMobileTelephone(String s) {
		if (dataset != null) {
			dataset.addColumn("mobiletelephone");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateValue("mobiletelephone", s);
		}
	}
	
	public final void setIdAddress(String s) {
		if (dataset != null) {
			dataset.addColumn("id_address");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateValue("id_address", s);
		}
	}
	
	public final void setEMail(String s) {
		if (dataset != null) {
			dataset.addColumn("e_mail");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateValue("e_mail", s);
		}
	}
}
