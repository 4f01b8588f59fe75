/*
 * Composite ranking query. A RankingRequest forms the request, and setRawData parses a RankingFile
 * into entries. selectRow moves to one entry and adapts the number format and priceScale to that
 * entry's security. getData exposes the whole parsed list.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.stock.model.ranking.RankingEntry;
import com.wellebex.stock.model.ranking.RankingFile;
import com.wellebex.stock.model.ranking.RankingRequest;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 综合排名请求处理
 */

public final class RankingReport extends QuoteMessage {

	private List<RankingEntry> items;

	private RankingEntry current;

	private FieldId currentRecord;

	private DecimalFormat format = StockInfoMessage.FORMAT_2DP;

	private RankingRequest parser;

	public RankingReport() {
		super(5003, 5003);
		parser = new RankingRequest();
		addRequestPart(parser);
	}

	public RankingReport(byte[] data) {
		super(data);
		setRawData(data);
	}

	@Override
	public final boolean setRawData(byte[] data) {
		try {
			packet = new RankingFile(data);
			items = ((RankingFile) packet).getEntries();
			selectCurrentRow();
		} catch (Exception ex) {
			setErrorInfo("综合排名报文解包失败！");
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 选中一个排行项
	 * 
	 * @param index
	 *            待选中排行项的索引, 从0开始
	 */
	@Override
	public final void selectRow(int index) {
		// The index must be within 0..getItemCount()-1, and items stays null until a reply is
		// parsed.
		current = items.get(index);
		currentRecord = current.getRecord();

		if (currentRecord != null) {
			format = StockInfoMessage.formatFor(currentRecord);
		}

		// When the entry has no security, or no info exists for its type, priceScale keeps the
		// value set for the previously selected entry.
		if (currentRecord != null && StockInfoMessage.getInstance() != null) {
			if (StockInfoMessage.getInstance().infoById(currentRecord.getType()) != null) {
				this.priceScale = StockInfoMessage.getInstance().infoById(
						currentRecord.getType()).scale;
			}
		}
	}

	/**
	 * 获取查询到的排行数据条数
	 * 
	 * @return 排行数据总条数
	 */
	@Override
	public final int getItemCount() {
		return items.size();
	}

	/**
	 * 获取全部排行记录
	 * 
	 * @return 排行记录列表
	 */
	@Override
	public final Object getData() {
		// Returns the list itself, so callers see, and can change, the same entries.
		return items;
	}
}
