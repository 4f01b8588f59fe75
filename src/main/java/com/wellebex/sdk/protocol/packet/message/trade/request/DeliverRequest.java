/*
 * Request packet for function 306 with one setter per field: receiver, stock account, stock code
 * and number, amount, unit, both addresses, type, date and contact. Every setter follows one
 * pattern: it adds its column, appends a row only when the dataset has none, and stores the
 * string. Each setter does nothing when no dataset exists. The byte-array constructor wraps a
 * received result packet. getErrorNoOrEmpty and getErrorInfo then read error_no and error_info,
 * and both give an empty string rather than null without a dataset.
 */
package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 实物交割申请
 * 
 * 功能号：306
 * 
 * 请求字段：
 * 
 * receiver 接受人, stock_account 股东帐号, stock_code 证券代码, stock_no 证券序号,
 * deliver_amount 交割份数, deliver_unit 交割单位, express_address 快递地址,
 * deliver_address 交割地址, deliver_type 交割类型, diliver_date 申请日期,
 * contract 联系方式
 */
public final class DeliverRequest extends TradeRequest {
	/**
	 * 实物交割申请的请求
	 * 
	 */
	public DeliverRequest() {
		super(306);
	}

	/**
	 * 本构造函数用于根据收到的结果，构造实物交割的响应对象
	 * 
	 * @param responsePacket 结果
	 */
	public DeliverRequest(byte[] responsePacket) {
		super(responsePacket);
		// Marks the parsed packet with return code 306, the same number the sending constructor
		// gives as function id.
		setReturnCode(306);
	}

	/**
	 * @param contract 联系号码
	 */
	public final void setContract(String contract) {
		// With no dataset the call returns without storing anything or raising an error.
		if (this.dataSet != null) {
			dataSet.addColumn("contract");
			// The first setter called on an empty dataset appends the row; later setters see a
			// non-zero row count and skip this step.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("contract", contract);
		}
	}

	/**
	 * @param deliver_address 交割地址
	 */
	public final void setDeliverAddress(String deliver_address) {
		if (this.dataSet != null) {
			dataSet.addColumn("deliver_address");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("deliver_address", deliver_address);
		}
	}

	/**
	 * @param deliver_amount 交割数量
	 */
	public final void setDeliverAmount(String deliver_amount) {
		if (this.dataSet != null) {
			dataSet.addColumn("deliver_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("deliver_amount", deliver_amount);
		}
	}

	/**
	 * @param deliver_type 交割类别
	 */
	public final void setDeliverType(String deliver_type) {
		if (this.dataSet != null) {
			dataSet.addColumn("deliver_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("deliver_type", deliver_type);
		}
	}

	/**
	 * @param deliver_unit 交割单位
	 */
	public final void setDeliverUnit(String deliver_unit) {
		if (this.dataSet != null) {
			dataSet.addColumn("deliver_unit");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("deliver_unit", deliver_unit);
		}
	}

	/**
	 * @param diliver_date 交割日期
	 */
	public final void setDiliverDate(String diliver_date) {
		if (this.dataSet != null) {
			// The column key is diliver_date exactly as written here and in the method name.
			dataSet.addColumn("diliver_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("diliver_date", diliver_date);
		}
	}

	/**
	 * @param express_address 快递地址
	 */
	public final void setExpressAddress(String express_address) {
		if (this.dataSet != null) {
			dataSet.addColumn("express_address");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("express_address", express_address);
		}
	}

	/**
	 * @param receiver 联系人
	 */
	public final void setReceiver(String receiver) {
		if (this.dataSet != null) {
			dataSet.addColumn("receiver");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("receiver", receiver);
		}
	}

	/**
	 * @param stock_account 股东代码
	 */
	public final void setStockAccount(String stock_account) {
		if (this.dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", stock_account);
		}
	}

	/**
	 * @param stock_code 证券代码
	 */
	public final void setStockCode(String stock_code) {
		if (this.dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", stock_code);
		}
	}

	/**
	 * @param stock_no 证券序号
	 */
	public final void setStockNo(String stock_no) {
		if (this.dataSet != null) {
			dataSet.addColumn("stock_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_no", stock_no);
		}
	}

	/**
	 * @return 错误号
	 */
	public final String getErrorNoOrEmpty() {
		// Gives an empty string without a dataset, whereas the inherited getErrorNo gives null in
		// that case.
		if (this.dataSet != null) {
			return dataSet.getString("error_no");
		} else {
			return "";
		}
	}

	/**
	 * @return 错误信息
	 */
	@Override
	public final String getErrorInfo() {
		// Overrides the TradeRequest version, which returns null without a dataset, so callers of
		// this class get an empty string instead.
		if (this.dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	}

}
