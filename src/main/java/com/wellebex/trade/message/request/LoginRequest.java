/*
 * Login message: setters write exchange type, session, transaction type, stock code and account,
 * branch, client id, entrust safety, fund account, entrust way and station as string columns of
 * the parent's dataSet. Unlike the other requests, it has only the no-argument constructor, which
 * passes 6177 to the parent.
 */
package com.wellebex.trade.message.request;

import com.wellebex.trade.message2.TradeRequest;

public final class LoginRequest extends TradeRequest {

	public LoginRequest() {
		super(6177);
	}

	@Override
	public final void setExchangeType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// A row is added only when there are none, so a full login filled field by field still
			// has one row.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("exchange_type", value);
		}
		return;
	}

	@Override
	public final void setSessionNo(String value) {
		if (dataSet != null) {
			// This column name is mixed case, unlike the lower-case names used by the other
			// setters, so it must be read back with exactly this spelling.
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("SessionNo", value);
		}
		return;
	}

	public final void setTransType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("trans_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("trans_type", value);
		}
		return;
	}

	@Override
	public final String getErrorInfo() {
		// Returns "" rather than null when there is no dataSet.
		if (dataSet != null) {
			return dataSet.getString("error_info");
		}
		return "";
	}

	public final void setStockCode(String value) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("stock_code", value);
		}
		return;
	}

	public final void setStockAccount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("stock_account", value);
		}
		return;
	}

	@Override
	public final void setBranchNo(String value) {
		// The branch, client, safety, account, way and station setters override the parent's
		// versions and write to dataSet directly.
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("branch_no", value);
		}
	}

	@Override
	public final void setClientId(String value) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("client_id", value);
		}
	}

	@Override
	public final void setEntrustSafety(String value) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_safety");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("entrust_safety", value);
		}
	}

	@Override
	public final void setFundAccount(String value) {
		if (dataSet != null) {
			// As in every setter here, a null dataSet leaves the value unwritten.
			dataSet.addColumn("fund_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("fund_account", value);
		}
	}

	@Override
	public final void setOpEntrustWay(String value) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("op_entrust_way", value);
		}
	}

	@Override
	public final void setOpStation(String value) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			// Row creation works as in the other setters, so the order of setter calls does not
			// matter.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("op_station", value);
		}
	}
}
