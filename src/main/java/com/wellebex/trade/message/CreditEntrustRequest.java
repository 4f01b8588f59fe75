/*
 * Message with return code 712 for a credit entrust that names two sides of several identities.
 * Branch and client each have a plain setter plus _comm and _crdt variants, seat and stock account
 * have only the _comm and _crdt ones, and fund account has a plain and a _comm setter. Further
 * setters cover gh_type, occur_amount, serial_no, stock_code, password and session. getEntrustNo
 * and getErrorInfo read entrust_no and error_info back. Setters add their column and append the
 * first row only on an empty dataset; a null dataSet makes the setters do nothing and the getters
 * return an empty string.
 */
package com.wellebex.trade.message;

public final class CreditEntrustRequest extends TradeMessage {
	public CreditEntrustRequest() {
		// Passes 712 to TradeMessage, which forwards it with function id 112 to TradeRequest.
		super(712);
	}
	
	public CreditEntrustRequest(byte[] bytes) {
		// Function id 112 is set by TradeMessage; the return code is then fixed at 712, the same
		// value the no-argument constructor uses.
		super(bytes);
		setReturnCode(712);
	}
	
	@Override
	public final void setExchangeType(String exchange_type) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("exchange_type", exchange_type);
		}
	}
	
	public final void setBranchNoComm(String branch_no_comm) {
		// branch_no_comm is a separate column from branch_no and branch_no_crdt, so each of the
		// three has to be set on its own.
		if (dataSet != null) {
			dataSet.addColumn("branch_no_comm");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("branch_no_comm", branch_no_comm);
		}
	}
	
	public final void setBranchNoCrdt(String branch_no_crdt) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no_crdt");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("branch_no_crdt", branch_no_crdt);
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
	
	/**
	 * Like the branch setters, client id has three independent columns: client_id, client_id_comm
	 * and client_id_crdt.
	 */
	public final void setClientIdComm(String client_id_comm) {
		if (dataSet != null) {
			dataSet.addColumn("client_id_comm");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("client_id_comm", client_id_comm);
		}
	}
	
	public final void setClientIdCrdt(String client_id_crdt) {
		if (dataSet != null) {
			dataSet.addColumn("client_id_crdt");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("client_id_crdt", client_id_crdt);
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
	 * Only a _comm variant exists for the fund account; the plain fund_account column is written
	 * by setFundAccount.
	 */
	public final void setFundAccountComm(String fund_account_comm) {
		if (dataSet != null) {
			dataSet.addColumn("fund_account_comm");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("fund_account_comm", fund_account_comm);
		}
	}
	
	public final void setGhType(String gh_type) {
		if (dataSet != null) {
			dataSet.addColumn("gh_type");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("gh_type", gh_type);
		}
	}
	
	/**
	 * occur_amount is sent as a string, so its number format, such as the number of decimals, is
	 * whatever the caller passes.
	 */
	public final void setOccurAmount(String occur_amount) {
		if (dataSet != null) {
			dataSet.addColumn("occur_amount");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("occur_amount", occur_amount);
		}
	}
	
	/**
	 * Seat numbers exist only as seat_no_comm and seat_no_crdt in this class; there is no plain
	 * seat_no setter here.
	 */
	public final void setSeatNoComm(String seat_no_comm) {
		if (dataSet != null) {
			dataSet.addColumn("seat_no_comm");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("seat_no_comm", seat_no_comm);
		}
	}
	
	public final void setSeatNoCrdt(String seat_no_crdt) {
		if (dataSet != null) {
			dataSet.addColumn("seat_no_crdt");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("seat_no_crdt", seat_no_crdt);
		}
	}
	
	public final void setSerialNo(String serial_no) {
		if (dataSet != null) {
			dataSet.addColumn("serial_no");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("serial_no", serial_no);
		}
	}
	
	/**
	 * Stock accounts likewise go only into stock_account_comm and stock_account_crdt, with no
	 * plain stock_account setter.
	 */
	public final void setStockAccountComm(String stock_account_comm) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account_comm");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("stock_account_comm", stock_account_comm);
		}
	}
	
	public final void setStockAccountCrdt(String stock_account_crdt) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account_crdt");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("stock_account_crdt", stock_account_crdt);
		}
	}
	
	public final void setStockCode(String stock_code) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("stock_code", stock_code);
		}
	}
	
	@Override
	public final void setSessionNo(String session_no) {
		if (dataSet != null) {
			// Uses the mixed-case key SessionNo rather than a snake_case one.
			dataSet.addColumn("SessionNo");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("SessionNo", session_no);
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
	 * Returns entrust_no from the dataset, or an empty string when there is no dataset.
	 */
	public final String getEntrustNo() {
		if (dataSet != null) {
			return dataSet.getString("entrust_no");
		} else {
			return "";
		}
	}
}
