/*
 * Base class for auction query messages. addRecord3 builds a request from securities, and
 * setRawData parses the reply into a list of QuoteEntry records. selectRow then moves current to
 * one record at a time. Subclasses reuse items, current and format.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.quote.QuoteEntry;
import com.wellebex.a.b.quote.QuoteFile;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态竞价查询类报文单元基类
 */

public class AuctionBaseReport extends QuoteMessage {

	/**
	 * Replaced as a whole by each successful parse; it starts empty, so getItemCount returns 0
	 * before any reply.
	 */
	protected List<QuoteEntry> items = new ArrayList<QuoteEntry>();

	protected QuoteEntry current;

	protected DecimalFormat format = StockInfoMessage.FORMAT_2DP;

	protected AuctionBaseReport() {
		super(538, 538);
	}

	public AuctionBaseReport(byte[] data) {
		super(data);
		setReturnCode(538);
		setRawData(data);
	}

	/**
	 * 添加单个证券
	 * 
	 * @param security
	 *            {@link com.wellebex.core.packet.FieldId}
	 */
	public void addRecord3(FieldId security) {
		if (security == null) {
			return;
		}
		addRequestPart(security);
		addRecord(security);
	}

	@Override
	public boolean setRawData(byte[] data) {
		try {
			packet = new QuoteFile(data);
			items = ((QuoteFile) packet).getRecords();
			selectCurrentRow();
		} catch (Exception ex) {
			setErrorInfo("成交明细报文解包失败！");
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 选中相应的记录
	 * 
	 * @param index
	 *            选中记录索引
	 */
	@Override
	public final void selectRow(int index) {
		// There is no bounds check, so an index outside 0..getItemCount()-1 throws.
		current = items.get(index);
	}

	/**
	 * 获取动态竞价信息记录数
	 * 
	 * @return 动态竞价信息条数
	 */
	@Override
	public final int getItemCount() {
		return items.size();
	}

}
