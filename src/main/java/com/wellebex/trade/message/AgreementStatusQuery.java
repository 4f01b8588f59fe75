/*
 * Builds the message with return code 407, which sends client login-style fields and reads back
 * one holder's agreement data. Each setter writes one named string field into the inherited
 * dataSet, and each getter reads one named field back from it. The fields written are the operator
 * station, entrust way, client, branch, fund account, password and session. The fields read
 * include the stock account, two agreement statuses, main flag and seat number. Setters create
 * their own column, so they can be called in any order; with a null dataSet every setter does
 * nothing and every getter returns an empty string.
 */
package com.wellebex.trade.message;

public final class AgreementStatusQuery extends TradeMessage {
	/**
	 * Passes 407 to TradeMessage, which forwards it together with function id 112 to TradeRequest.
	 */
	public AgreementStatusQuery() {
		super(407);
	}

	/**
	 * Hands the bytes to TradeMessage, which sets function id 112, and then sets the return code
	 * to 407, the same value the no-argument constructor uses.
	 */
	public AgreementStatusQuery(byte[] bytes) {
		super(bytes);
		setReturnCode(407);
	}
	
	@Override
	public final void setOpStation(String op_station) {
		// Without a dataset the value is dropped without any exception.
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			
			// A row is appended only when none exists, so after the first setter call the later
			// setters add no further rows.
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("op_station", op_station);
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
	public final void setClientId(String client_id) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("client_id", client_id);
		}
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

	@Override
	public final void setPassword(String password) {
		if (dataSet != null) {
			dataSet.addColumn("password");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("password", password);
		}
	}

	@Override
	public final void setSessionNo(String session_no) {
		if (dataSet != null) {
			// The column key here is SessionNo in mixed case, unlike the lower-case snake_case
			// keys of the other fields.
			dataSet.addColumn("SessionNo");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("SessionNo", session_no);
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

	public final String getStockAccount() {
		if (dataSet != null) {
			return dataSet.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * Reads delist_agreement_status; getRiskAgreementStatus reads a separate column, so the two
	 * statuses are independent strings.
	 */
	public final String getDelistAgreementStatus() {
		if (dataSet != null) {
			return dataSet.getString("delist_agreement_status");
		} else {
			return "";
		}
	}
	
	public final String getExchangeType() {
		if (dataSet != null) {
			return dataSet.getString("exchange_type");
		} else {
			return "";
		}
	}
	
	@Override
	public final String getFundAccount() {
		if (dataSet != null) {
			return dataSet.getString("fund_account");
		} else {
			return "";
		}
	}

	public final String getMainFlag() {
		if (dataSet != null) {
			return dataSet.getString("main_flag");
		} else {
			return "";
		}
	}

	public final String getRiskAgreementStatus() {
		if (dataSet != null) {
			return dataSet.getString("risk_agreement_status");
		} else {
			return "";
		}
	}

	public final String getSeatNo() {
		if (dataSet != null) {
			return dataSet.getString("seat_no");
		} else {
			return "";
		}
	}

	/**
	 * 股东姓名; "" without a dataset.
	 */
	public final String getHolderName() {
		if (dataSet != null) {
			return dataSet.getString("holder_name");
		}
		return "";
	}
}
