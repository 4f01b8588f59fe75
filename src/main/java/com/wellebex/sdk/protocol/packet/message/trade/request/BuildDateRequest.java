package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * <pre>
 * 建立日期		ForBuildDate
 * 
 * 功能号：28369
 * 
 *  请求字段：
 * 
 *   build_date		日期		建立日期 
 *   serial_no_t	帐户序号	帐户号码 
 *   
 * </pre>
 */
public final class BuildDateRequest extends TradeRequest {
	/**
	 * 构造建立日期请求
	 */
	public BuildDateRequest() {
		// The request packet for function 28369.
		super(28369);
	}

	/**
	 * @param buildDate 建立日期
	 */
	public final void setBuildDate(String buildDate) {
		if (this.dataSet != null) {
			dataSet.addColumn("build_date");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("build_date", buildDate);
		}
	}

	/**
	 * @param serialNoT 帐户序号
	 */
	public final void setSerialNoT(String serialNoT) {
		if (this.dataSet != null) {
			// The field name is "serial_no_t", and the setter name follows it.
			dataSet.addColumn("serial_no_t");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("serial_no_t", serialNoT);
		}
	}

}
