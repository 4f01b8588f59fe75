/*
 * Message with return code 502 that carries a bank transfer as string columns of the inherited
 * dataSet. The columns cover session, client, branch and fund account identifiers, the fund, bank
 * and trade passwords, and the bank number, bank account and money type. getErrorNumber,
 * getErrorInfo and getSerialNo read the error_no, error_info and serial_no fields back. Each
 * setter adds its column and appends a row only when the dataset has none, so together the setters
 * create at most one row. With a null dataSet, setters do nothing and getters return an empty
 * string.
 */
package com.wellebex.trade.message;

public final class BankTransferRequest extends TradeMessage{
	public BankTransferRequest() {
		// Passes 502 through TradeMessage, which pairs it with function id 112.
		super(502);
	}
	
	public BankTransferRequest(byte[] bytes) {
		// Sets 502 only after the superclass constructor has run on the bytes, so this value is
		// the last one set here.
		super(bytes);
		setReturnCode(502);
	}
	
	@Override
	public final void setSessionNo(String session_no) {
		if (dataSet != null) {
			// The key is SessionNo in mixed case, not session_no like the other snake_case keys.
			dataSet.addColumn("SessionNo");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("SessionNo", session_no);
		}
	}

	public final void setBankAccount(String bank_account) {
		if (dataSet != null) {
			dataSet.addColumn("bank_account");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("bank_account", bank_account);
		}
	}
	
	public final void setBankNo(String bank_no) {
		if (dataSet != null) {
			dataSet.addColumn("bank_no");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("bank_no", bank_no);
		}
	}
	
	public final void setBankPassword(String bank_password) {
		// The bank password goes into its own column, bank_password, distinct from the
		// fund_password and password columns written by the other setters.
		if (dataSet != null) {
			dataSet.addColumn("bank_password");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("bank_password", bank_password);
		}
	}
	
	@Override
	public final void setBranchNo(String branch_no) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("branch_no", branch_no);
		}
	}
	
	@Override
	public final void setClientId(String client_id) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("client_id", client_id);
		}
	}
	
	@Override
	public final void setEntrustSafety(String entrust_safety) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_safety");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("entrust_safety", entrust_safety);
		}
	}
	
	@Override
	public final void setFundAccount(String fund_account) {
		if (dataSet != null) {
			dataSet.addColumn("fund_account");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("fund_account", fund_account);
		}
	}
	
	public final void setFundPassword(String fund_password) {
		if (dataSet != null) {
			dataSet.addColumn("fund_password");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("fund_password", fund_password);
		}
	}
	
	public final void setMoneyType(String money_type) {
		if (dataSet != null) {
			dataSet.addColumn("money_type");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("money_type", money_type);
		}
	}
	
	@Override
	public final void setOpEntrustWay(String op_entrust_way) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("op_entrust_way", op_entrust_way);
		}
	}
	
	@Override
	public final void setOpStation(String op_station) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("op_station", op_station);
		}
	}
	
	@Override
	public final void setPassword(String password) {
		if (dataSet != null) {
			dataSet.addColumn("password");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("password", password);
		}
	}
	
	/**
	 * Returns error_no as a string, or an empty string without a dataset, so a caller that needs a
	 * number has to parse it.
	 */
	public final String getErrorNumber() {
		if (dataSet != null) {
			return dataSet.getString("error_no");
		} else {
			return "";
		}
	}
	
	@Override
	public final String getErrorInfo() {
		if (dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	}
	
	/**
	 * Reads serial_no from the dataset; this class has no setter for that column.
	 */
	public final String getSerialNo() {
		if (dataSet != null) {
			return dataSet.getString("serial_no");
		} else {
			return "";
		}
	}
}
