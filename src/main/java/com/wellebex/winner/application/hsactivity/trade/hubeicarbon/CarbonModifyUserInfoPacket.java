/*
 * Request packet for function 206 that carries a user's contact and identity fields. Both
 * constructors set the function id to 206: the no-argument one through the base constructor, and
 * the byte-array one by setting it after the base constructor runs. Every setter writes into the
 * one shared row of the inherited dataSet, so several setters called in any order fill the same
 * row.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

public final class CarbonModifyUserInfoPacket extends FuturesBaseRequest {
	
	public CarbonModifyUserInfoPacket() {
		super(206);
	}
	
	public CarbonModifyUserInfoPacket(byte abyte0[]) {
		super(abyte0);
		// This runs after the base constructor, so 206 replaces any function id that constructor
		// set.
		setFunctionId(206);
	}
	
	/**
	 * Each setter adds its column, creates the single row if the dataSet is empty, and writes the
	 * value into it. With a null dataSet the value is dropped without notice.
	 */
	public final void setAddress(String s) {
		// A second call to the same setter writes into the existing row, because getRowCount is
		// then nonzero.
		if (dataSet != null) {
			dataSet.addColumn("address");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("address", s);
		}
	}
	
	public final void setPhoneCode(String s) {
		if (dataSet != null) {
			dataSet.addColumn("phonecode");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("phonecode", s);
		}
	}
	
	public final void setIdNo(String s) {
		if (dataSet != null) {
			dataSet.addColumn("id_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("id_no", s);
		}
	}
	
	public final void setIdKind(String s) {
		if (dataSet != null) {
			dataSet.addColumn("id_kind");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("id_kind", s);
		}
	}
	
	public final void setMobileTelephone(String s) {
		if (dataSet != null) {
			dataSet.addColumn("mobiletelephone");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("mobiletelephone", s);
		}
	}
	
	public final void setIdAddress(String s) {
		if (dataSet != null) {
			dataSet.addColumn("id_address");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("id_address", s);
		}
	}
	
	public final void setEMail(String s) {
		if (dataSet != null) {
			dataSet.addColumn("e_mail");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("e_mail", s);
		}
	}
}
