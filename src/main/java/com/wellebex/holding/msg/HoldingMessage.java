/*
 * Serves as both a request builder and a reply reader. The no-argument constructor registers a
 * SecurityList as the request body, and appendByte, appendBytes and appendSecurity grow it while
 * copying its data length or count into requestBuilder. The byte-array constructor parses a reply
 * into a RecordSet. Reading works through a cursor: setRawData selects a first row, selectRow or
 * selectSecurity moves current, and each getter reads one field of that record. While no row is
 * selected the getters return 0, an empty name, or 1 for getUnit.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.AmountValue;
import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.quote.protocol.reply.chart.indicator.record.Record;
import com.wellebex.quote.protocol.reply.chart.indicator.record.RecordSet;

import java.text.NumberFormat;
import java.util.List;

public final class HoldingMessage extends QuoteMessage
{
	public static final byte[] EMPTY = new byte[0];
	protected FieldId security;
	/**
	 * Set only by setRawData, and selectSecurity dereferences it, so a reply must have been parsed
	 * before that method is called.
	 */
	private RecordSet parser = null;
	/**
	 * Created only by the request constructor, so on a parsed reply the append methods return
	 * without effect.
	 */
	private SecurityList writer = null;
	private List<Record> items = null;
	private Record current = null;
	private NumberFormat formatter = null;

	/**
	 * The body part is registered before the two bytes are appended, so they land in it and the
	 * builder's type field ends at 2.
	 */
	public HoldingMessage()
	{
		super(1039, 1039);

		writer = new SecurityList();
		addRequestPart(writer);

		appendByte((byte)1);
		appendByte((byte)72);
	}

	public HoldingMessage(byte[] data)
	{
		// The return code is set before parsing. A parse failure is printed and leaves parser
		// unset.
		super(data);
		setReturnCode(1039);
		setRawData(data);
	}

	public final float getCostPrice()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getLowPrice();
	}

	public final float getProfitLoss()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getBidVolume();
	}

	public final float getProfitRatio()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getAskVolume();
	}

	public final float getDayProfit()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getTurnover();
	}

	public final float getTotalAsset()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getOpenInterest();
	}

	public final float getAvailableCash()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getSettlePrice();
	}

	public final float getFrozenAmount()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getLimitUp();
	}

	public final float getDividend()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getGroup() / this.priceScale;
	}

	public final float getBonus()
	{
		if (current == null) {
			return 0.0F;
		}
		return current.getRatio() / this.priceScale;
	}

	public final int getHoldingDays()
	{
		if (current == null) {
			return 0;
		}
		return current.getStatus();
	}

	public final int getVersion()
	{
		if (current == null) {
			return 0;
		}
		return current.getVersion();
	}

	public final int getMarket()
	{
		if (current == null) {
			return 0;
		}
		return current.getType();
	}

	public final int getTradeUnit()
	{
		if (current == null) {
			return 0;
		}
		return current.getIndex();
	}

	/**
	 * Needs a selected row, because current is read here without a null check.
	 */
	public final AmountValue getAmount()
	{
		return current.getExtra();
	}

	public final long getVolume()
	{
		if (current == null) {
			return 0L;
		}
		return current.getTotalAmount();
	}

	public final long getTurnover()
	{
		if (current == null) {
			return 0L;
		}
		return current.getTotalVolume();
	}

	public final int getRank()
	{
		if (current == null) {
			return 0;
		}
		return current.getFieldCountA();
	}

	public final int getSequence()
	{
		if (current == null) {
			return 0;
		}
		return current.getFieldCountB();
	}

	public final long getTimestamp()
	{
		if (current == null) {
			return 0L;
		}
		return current.getMaxSeq();
	}

	/**
	 * Because SecurityList drops repeated byte values, appending a byte it already holds leaves
	 * the length, and so the builder's type field, unchanged.
	 */
	public final void appendByte(byte b)
	{
		if (writer == null) {
			return;
		}

		writer.appendByte(b);
		this.requestBuilder.setType((short)writer.getDataLength());
	}

	/**
	 * Adds the id to the body, copies the new count into the builder, then registers the same id
	 * through the parent's addRecord.
	 */
	public final void appendSecurity(FieldId fieldId)
	{
		if (fieldId == null) {
			return;
		}
		if (writer == null) {
			return;
		}

		writer.addSecurity(fieldId);
		this.requestBuilder.setCount((short)writer.getCount());

		addRecord(fieldId);
	}

	/**
	 * packet points at the new RecordSet before selectCurrentRow runs, and items is filled only
	 * afterwards. The method returns true only if neither step throws. If one does, the fields not
	 * yet reached keep their earlier values.
	 */
	@Override
	public final boolean setRawData(byte[] data)
	{
		if (data == null) {
			return false;
		}
		boolean result = false;
		try {
			this.parser = new RecordSet(data);
			this.packet = this.parser;

			selectCurrentRow();
			this.items = this.parser.getRecords();
			result = true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return result;
	}

	public final long getHoldingTime()
	{
		if (current == null) {
			return 0L;
		}
		return current.getMinSeq();
	}

	public final float getAvgCost() {
		if (current == null) {
			return 0.0F;
		}
		return current.getDeadline() / this.priceScale;
	}

	public final void appendBytes(byte[] data)
	{
		if (data == null) {
			return;
		}
		if (this.writer == null) {
			return;
		}

		this.writer.appendBytes(data);
		this.requestBuilder.setType((short)this.writer.getDataLength());
	}

	/**
	 * security and the scale are updated even when no record matches, so a false return still
	 * changes what getPrice and getSecurity use. current and formatter move only on a match.
	 */
	public final boolean selectSecurity(FieldId security)
	{
		this.security = security;
		applyScaleFor(security);

		Record r = this.parser.findRecord(security);
		if (r != null) {
			this.current = r;
			this.formatter = StockInfoMessage.formatFor(this.current.getKey());
			return true;
		}

		return false;
	}

	@Override
	public final void selectRow(int index)
	{
		if (this.items == null) {
			return;
		}
		if ((index < 0) || (index >= this.items.size())) {
			return;
		}

		this.current = this.items.get(index);
		if (this.current != null)
			this.formatter = StockInfoMessage.formatFor(this.current.getKey());
	}

	@Override
	public final int getItemCount()
	{
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public final Object getData() {
		return this.items;
	}
	public final float getQuantity() {
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getLevel() / this.priceScale;
	}

	/**
	 * formatter is set only once a row has been selected, so call this after selectRow or
	 * selectSecurity has succeeded.
	 */
	public final String getQuantityText() {
		return this.formatter.format(getQuantity());
	}

	public final float getPrice() {
		if (this.current == null) {
			return 0.0F;
		}
		// The id passed to selectSecurity takes precedence over the row's own key. When its masked
		// type matches one of the three patterns and getDividend is non-zero, that value replaces
		// getOrder divided by priceScale.
		FieldId s = (this.security != null) ? this.security : this.current.getKey();
		if ((((s.getType() & 0xF000) == 16384) || ((s.getType() & 0xFF00) == 21248) || ((s.getType() & 0xFF00) == 21504)) && (getDividend() != 0.0F))
		{
			return getDividend();
		}
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getOrder() / this.priceScale;
	}

	public final String getPriceText() {
		return this.formatter.format(getPrice());
	}

	public final FieldId getSecurity() {
		if (this.current != null) {
			return this.current.getKey();
		}
		return this.security;
	}

	public final String getName() {
		if (this.current == null) {
			return "";
		}
		return this.current.getName();
	}

	public final float getCostBasis() {
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getAskPrice();
	}

	public final long getOrderNo() {
		if (this.current == null) {
			return 0L;
		}
		return this.current.getTimestamp();
	}

	public final float getFrozenQty() {
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getWeight();
	}

	public final float getRemainingQty() {
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getRate();
	}

	public final long getFilledQty() {
		if (this.current == null) {
			return 0L;
		}
		return this.current.getSequence();
	}

	public final int getUnit() {
		if (this.current == null) {
			return 1;
		}
		// A non-zero flags value is returned as it is. Zero falls back to 100 when the key's type
		// category is 4096, and to 1 otherwise.
		int t = this.current.getFlags();
		if (t == 0) {
			if (this.current.getKey().getTypeCategory() == 4096) {
				return 100;
			}
			return 1;
		}
		return t;
	}

	public final float getRealizedProfit()
	{
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getCode() / this.priceScale;
	}

	public final float getOpenQty()
	{
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getCategory() / this.priceScale;
	}

	public final float getLastPrice()
	{
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getBidPrice();
	}

	public final float getAvailableQty()
	{
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getOpenPrice();
	}

	public final float getMarketCap()
	{
		if (this.current == null) {
			return 0.0F;
		}
		return this.current.getHighPrice();
	}
	/** 卖一价 (field 5) */
	public final float getSellPrice() {
		// This reads the same field as getCostBasis, getBuyPrice matches getLastPrice, and the two
		// volume getters below match getProfitRatio and getProfitLoss.
		return current == null ? 0.0F : current.getAskPrice();
	}

	/** 买一价 (field 7) */
	public final float getBuyPrice() {
		return current == null ? 0.0F : current.getBidPrice();
	}

	public final float getSellVolume() {
		return current == null ? 0.0F : current.getAskVolume();
	}

	public final float getBuyVolume() {
		return current == null ? 0.0F : current.getBidVolume();
	}

	public final float getLimitUpPrice() {
		// The limit-up, settlement and open-interest getters here read the same fields as
		// getFrozenAmount, getAvailableCash and getTotalAsset.
		return current == null ? 0.0F : current.getLimitUp();
	}

	public final float getLimitDownPrice() {
		return current == null ? 0.0F : current.getLowLimit();
	}

	public final float getSettlementPrice() {
		return current == null ? 0.0F : current.getSettlePrice();
	}

	public final float getPreSettlementPrice() {
		return current == null ? 0.0F : current.getPreSettle();
	}

	public final float getOpenInterest() {
		return current == null ? 0.0F : current.getOpenInterest();
	}

	/** 昨持仓: today's open interest less its change (field 27) */
	public final float getPreOpenInterest() {
		return current == null ? 0.0F : current.getOpenInterest() - current.getOpenInterestChange();
	}

	public final float getAmplitude() {
		return current == null ? 0.0F : current.getAmplitude();
	}

	/** 委差: the five bid volumes less the five ask volumes */
	public final float getDifference() {
		return current == null ? 0.0F : current.getBidVolumeTotal() - current.getAskVolumeTotal();
	}

	/** 委比 in percent: 委差 over both sides; 0 while both are empty */
	public final float getOrderRate() {
		int total = current == null ? 0 : current.getBidVolumeTotal() + current.getAskVolumeTotal();
		// Example: bid totals of 300 and ask totals of 100 give (300 - 100) * 100 / 400 = 50.
		return total == 0 ? 0.0F : getDifference() * 100.0F / total;
	}

	/** 量比 in percent, as the HK panel reckons it: volume (field 50) over field 3; 0 without field 3 */
	public final float getVolumeRate() {
		// Example: a sequence of 150 over a timestamp of 100 gives 150. A zero timestamp returns 0
		// instead of dividing.
		return current == null || current.getTimestamp() == 0 ? 0.0F : current.getSequence() * 100.0F / current.getTimestamp();
	}
	/** field -5, the listing date yyyymmdd (the 电子报价 list's 挂牌日期) */
	public final int getHangOutDate() {
		// This is the same field that getSequence returns, and getFillingFinishTime below matches
		// getHoldingTime.
		return current == null ? 0 : current.getFieldCountB();
	}

	/** field -7, a yyyyMMddHHmmss time */
	public final long getFillingFinishTime() {
		return current == null ? 0 : current.getMinSeq();
	}

	/** field -8 */
	public final long getStatus() {
		return current == null ? 0 : current.getStampB();
	}
}
