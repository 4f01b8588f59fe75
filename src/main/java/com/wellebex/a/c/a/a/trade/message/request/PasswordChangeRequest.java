/*
 * Request with code 201 that stores new_password in the single row of the inherited dataSet.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 修改密码请求
 * 
 */
public final class PasswordChangeRequest extends FuturesBaseRequest {
	public PasswordChangeRequest() {
		super(201);
	}

	public PasswordChangeRequest(byte[] src) {
		super(src);
		setReturnCode(201);
	}

	public final void setNewPassword(String new_password) {
		if (dataSet == null)
			return;
		// The value is stored as given, and nothing here checks or masks it.
		dataSet.addColumn("new_password");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("new_password", new_password);
	}

}
