/*
 * Order-entry message: setters write exchange, accounts, stock code, price, amount, direction,
 * order property and counterparty fields as string columns of the parent's dataSet. getEntrustNo
 * and getErrorInfo read results back. Both constructors use 332, the byte[] one after handing the
 * bytes to the parent.
 */
package com.wellebex.trade.message.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 委托下单
 * 
 */
public final class EntrustOrderRequest extends TradeRequest {

	public EntrustOrderRequest() {
		super(332);
	}

	public EntrustOrderRequest(byte[] data) {
		super(data);
		setReturnCode(332);
	}

	@Override
	public final void setExchangeType(String value) {
		// If dataSet is null the value is dropped without notice, and no setter here reports that.
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// Appending only when the row count is 0 keeps every later setter from adding more
			// rows.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", value);
		}
		return;
	}

	public final void setConferNo(String value) {
		if (dataSet != null) {
			dataSet.addColumn("confer_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("confer_no", value);
		}
		return;
	}

	@Override
	public final String getErrorInfo() {
		if (dataSet != null) {
			return dataSet.getString("error_info");
		}
		return "";
	}

	public final void setEntrustAmount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			// The amount is stored as the given text; nothing here parses or range-checks it.
			dataSet.putString("entrust_amount", value);
		}
		return;
	}

	public final void setEntrustBs(String value) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_bs");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_bs", value);
		}
		return;
	}

	public final void setEntrustPrice(String value) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			// Price is likewise kept as text, exactly as passed in.
			dataSet.putString("entrust_price", value);
		}
		return;
	}

	public final String getEntrustNo() {
		if (dataSet != null) {
			// No setter in this class writes entrust_no, so the column has a value only if the
			// data set already held one.
			return dataSet.getString("entrust_no");
		}
		return "";
	}

	public final void setEntrustProp(String value) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_prop", value);
		}
		return;
	}

	public final void setMarketFlag(String value) {
		if (dataSet != null) {
			dataSet.addColumn("market_flag");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("market_flag", value);
		}
		return;
	}

	public final void setOppoSeatno(String value) {
		if (dataSet != null) {
			dataSet.addColumn("oppo_seatno");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			// Counterparty seat and account go into their own columns, independent of
			// stock_account.
			dataSet.putString("oppo_seatno", value);
		}
		return;
	}

	public final void setOppoStkaccount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("oppo_stkaccount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("oppo_stkaccount", value);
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
}
