/*
 * DDX indicator query. handleUpdate adds each security to both the request and the record list,
 * setRawData parses the reply into an ItemTable, and getValue looks up one security's result in
 * that table.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.holding.msg.ItemTable;
import com.wellebex.holding.msg.PriceEntry;

/**
 * DDX查询报文单元
 */
public final class DdxReport extends QuoteMessage {

	private ItemTable data;

	public DdxReport() {
		super(5008, 5008);
	}

	public DdxReport(byte[] rawData) {
		super(rawData);
		setReturnCode(5008);
		setRawData(rawData);
	}

	/**
	 * 获取查询指标的结果
	 * 
	 * @param security
	 *            待查证券代码
	 * @return 指标值
	 */
	public final float getValue(FieldId security) {
		if (security == null || data == null) {
			// 0 is returned both before a parse and for a security missing from the table, so it
			// cannot be told apart from a real zero value.
			return 0;
		}

		PriceEntry value = data.find(security);
		if (value != null) {
			return value.getThird();
		}

		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean setRawData(byte[] data) {
		try {
			packet = new ItemTable(data);
			this.data = (ItemTable) packet;
			selectCurrentRow();
		} catch (Exception ex) {
			setErrorInfo("DDX查询数据报文解包失败！");
			ex.printStackTrace();

			return false;
		}

		return true;
	}

	/**
	 * 添加待查询的证券信息到查询包
	 * 
	 * @param security
	 *            {@link com.wellebex.core.packet.FieldId}
	 */
	public final void handleUpdate(FieldId security) {
		if (security == null) {
			return;
		}

		addRequestPart(security);
		addRecord(security);
	}
}
