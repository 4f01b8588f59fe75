/*
 * Order detail query. Securities are added to a TickCollector that forms the request, and the
 * reply is parsed from a TickFile into the inherited items list.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.stock.model.tick.TickCollector;
import com.wellebex.a.b.tick.TickFile;

/**
 * 委托明细查询单元
 */

public final class OrderDetailReport extends TradeDetailResponse {

	protected TickCollector collector;

	public OrderDetailReport() {
		super(1539, 1539);

		collector = new TickCollector();
		addRequestPart(collector);
	}

	public OrderDetailReport(byte[] rawData) {
		super(rawData);
		setReturnCode(1539);
		setRawData(rawData);
	}

	/**
	 * 添加证券到查询列表
	 * 
	 * @param security
	 *            {@link com.wellebex.core.packet.FieldId}
	 */
	@Override
	public final void setPacket(FieldId security) {
		collector.addRecord(security);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean setRawData(byte[] data) {
		try {
			packet = new TickFile(data);
			// No row is selected after parsing.
			items = ((TickFile) packet).getEntries();
		} catch (Exception ex) {
			setErrorInfo("成交明细报文解包失败！");
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 选择委托明细
	 * 
	 * @param index
	 *            选中的委托明细索引
	 */
    public final void selectItem(int index) {
		// Passes the index to the collector only; the parsed items and their current row are not
		// changed.
		collector.select(index);
	}

}
