/*
 * Wraps one parsed realtime-quote response and exposes price, volume, five-level depth, ratio and
 * count readings for one selected security at a time. setRawData turns the bytes into an IndexFile
 * and keeps its items in entries. Then either recycle, which picks the row at rowIndex, or
 * loadSecurity, which looks a record up by its FieldId, fills the shared fields entry, snapshot,
 * tradeCounts and securityInfo, and sets scale, number format and trading periods for that
 * security. Every getter reads those fields and returns a zero-like value until a row is loaded.
 * The Text getters show "--" whenever DataValidator rejects the new, open, buy-one and sell-one
 * prices together.
 */
package com.wellebex.chart.indicator;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.stock.chart.core.util.DataValidator;
import com.wellebex.core.packet.FieldId;
import com.wellebex.core.packet.RecordHeader;
import com.wellebex.sdk.common.period.TradingPeriod;
import com.wellebex.quote.message.DetailSnapshot;
import com.wellebex.quote.message.FundSnapshot;
import com.wellebex.quote.message.FutureSnapshot;
import com.wellebex.quote.message.MarginSnapshot;
import com.wellebex.quote.message.OrderBookData;
import com.wellebex.quote.message.QuotePacket;
import com.wellebex.quote.message.QuoteRecord;
import com.wellebex.quote.message.RawStockRealTimeData;
import com.wellebex.a.b.index.IndexFile;
import com.wellebex.quote.message.StockRealTimeData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 实时行情
 */
public class RealtimeQuote extends QuoteMessage {
	//代表某一支股票
	protected QuoteRecord entry;
	//代表 多个股票  
	protected List<QuoteRecord> entries = new ArrayList<QuoteRecord>();
	/**
	 * Header of the loaded record, or the id passed to loadSecurity; getVolumeUnit and
	 * calcFlowText branch on its category, type and index.
	 */
	protected FieldId securityInfo;
	/**
	 * Body of the loaded record; its concrete class decides which branch the depth and ratio
	 * getters take.
	 */
	protected QuotePacket snapshot;
	/**
	 * Extra part of the loaded record, the source of the four trade counts and of the divisor in
	 * calcFlowText.
	 */
	protected RecordHeader tradeCounts;
	/**
	 * Starts as the two-decimal format and is replaced by StockInfoMessage.formatFor whenever a
	 * row or security is loaded, so price texts follow the security's own precision.
	 */
	protected DecimalFormat format = StockInfoMessage.FORMAT_2DP;
	/**
	 * Start and end minutes stored in pairs, for example 9*60+30 = 570. loadPeriods overwrites the
	 * array with the security's own ranges.
	 */
	protected short[] periodBounds= {570,690,780,900};//{9:30(570)-11:30(690), 13:00(780)-15:00(900)}
	
	/**
	 * Uses 513 for both the request and the response id.
	 */
	public RealtimeQuote() {
		this(513, 513);
	}

	/**
	 * Lets subclasses reuse the quote accessors under their own message ids.
	 */
	protected RealtimeQuote(int requestId, int responseId) {
		super(requestId, responseId);
	}

	/**
	 * After the parent constructor, forces return code 513 and parses the bytes through
	 * setRawData. Its boolean result is dropped, so a failed parse shows only through the error
	 * info it sets.
	 */
	public RealtimeQuote(byte[] rawData) {
		super(rawData);
		this.setReturnCode(513);		
		this.setRawData(rawData);
	}
	
	/**
	 * A null id is ignored. Otherwise the id is handed to both addRequestPart and addRecord. The
	 * securityInfo field itself is not assigned here.
	 */
	public void setSecurityInfo(FieldId securityInfo) {
		if (securityInfo == null) {
			return;
		}
		addRequestPart(securityInfo);
		addRecord(securityInfo);
	}

	@Override
	public boolean setRawData(byte[] data) {
		// The packet and entries are replaced before selectCurrentRow runs, so the row selection
		// works on the new item list. Any exception during this sequence is reported as false with
		// an error text.
		try {
			packet = new IndexFile(data);
			entries =((IndexFile) packet).getItems();
			selectCurrentRow();
		} catch (Exception e) {
			setErrorInfo("实时数据报文解包失败！");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Prices arrive as integers and are divided by priceScale. With a priceScale of 100, for
	 * example, a raw 1234 yields 12.34.
	 */
	public final float getNewPrice() {
		if (snapshot == null) {
			return 0.0f;
		}
		return snapshot.getNewPrice() / priceScale;
	}

	public final String getNewPriceText() {
		// The same four-price validity check guards every Text getter, so an invalid quote blanks
		// all fields at once rather than one by one.
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return format.format(getNewPrice());
	}

	public final float getHighPrice() {
		if (snapshot == null) {
			return 0.0f;
		}
		return snapshot.getHighPrice() / priceScale;
	}
	
	public final String getHighPriceText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return format.format(getHighPrice());
	}

	public final float getOpenPrice() {
		if (snapshot == null) {
			return 0.0f;
		}
		return snapshot.getOpenPrice() / priceScale;
	}

	public final String getOpenPriceText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return format.format(getOpenPrice());
	}

	public float getLowPrice() {
		if (snapshot == null) {
			return 0.0f;
		}
		return snapshot.getLowPrice() / priceScale;
	}

	/**
	 * 昨收
	 */
	public final float getPreClose() {
		if (snapshot == null) {
			return 0.0f;
		}
		// Scaled by priceScale like the other prices. With no record loaded it returns 0.
		return snapshot.getPreClosePrice() / priceScale;
	}

	/**
	 * 净值, unscaled; only fund quotes carry it (FundSnapshot at 128), the others give 0.
	 */
	public final float getNetValue() {
		if (snapshot instanceof FundSnapshot) {
			// Returned as stored. getSuperRatio reads the same FundSnapshot field but divides it
			// by priceScale.
			return ((FundSnapshot) snapshot).getSuperRatio();
		}
		return 0.0f;
	}

	public final String getLowPriceText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return format.format(getLowPrice());
	}

	public final float getTotalAmount() {
		if (snapshot == null) {
			return 0.0f;
		}
		// Unlike the prices, the amount is not divided by priceScale.
		return snapshot.getTotalAmount();
	}

	public final String getTotalAmountText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return format.format(getTotalAmount());
	}

	/**
	 * 振幅：(最高 - 最低) * 100 / 基准价
	 */
	public final String getAmplitudeText(final float basePrice) {
		// The result is "--" when basePrice is 0 or when low exceeds high. With high 10.5, low 9.9
		// and base 10, the range 0.6 gives 0.6*100/10 = "6.00". It always uses two decimals, not
		// the per-security format.
		String text = "--";
		if (basePrice != 0.0f) {
			final float range = getHighPrice() - getLowPrice();
			if (range >= 0.0f) {
				text = StockInfoMessage.FORMAT_2DP.format(range * 100.0f / basePrice);
			}
		}
		return text;
	}

	/**
	 * 总量
	 */
	public final long getVolume() {
		if (snapshot == null) {
			return 0;
		}
		// The raw total, not divided by getVolumeUnit, unlike the depth volumes.
		return snapshot.getTotalVolume();
	}

	public final String getVolumeText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getVolume();
	}

	public final String getVolumeRateText(final float currentVolume) {
		// A zero divisor gives "--". Otherwise, for volume 5000 and currentVolume 2000, the long
		// is divided as a float, giving 2.5*100 = "250.00%".
		if (currentVolume == 0) {
			return "--";
		}
		return StockInfoMessage.FORMAT_2DP.format(getVolume() / currentVolume * 100.0f) + "%";
	}

	public final int getRefCount() {
		if (snapshot == null) {
			return 0;
		}
		// Total trade count as carried by the snapshot. It is 0 when no record is loaded.
		return snapshot.getTotalCount();
	}

	// 成交量换算单位
	public final int getVolumeUnit() {
		// With no record loaded the unit is 1, so divisions by this value never see zero from this
		// branch.
		if (snapshot == null) {
			return 1;
		}
		if (securityInfo != null) {
		// Outside the categories 12288 and 8192 and the type 9729, the unit comes from
		// NumberListUtil.getScale for the security. Inside them it is the snapshot's lot size,
		// with any value of 0 or below replaced by 1.
		if (securityInfo.getTypeCategory() != 12288 
			&& securityInfo.getType() != 9729
				&& securityInfo.getTypeCategory() != 8192) {
			return NumberListUtil.getScale(securityInfo);
		} else {
			final int i = snapshot.getLotSize();
			return i > 0 ? i : 1;
		}
		} else {
			// Without a security id, only a lot size of exactly 0 is replaced by 1. A negative lot
			// size is returned as is.
			final int i = snapshot.getLotSize();
			return i == 0 ? 1 : i;
		}
	}

	/**
	 * 买一价
	 */
	public final float getBuyPrice() {
		if (snapshot == null) {
			return 0.0f;
		}
		// Level one comes straight from the snapshot's own field, whatever its concrete class.
		// Levels two to five below branch on that class.
		return snapshot.getBuyPrice1() / priceScale;
	}

	public final String getBuyPriceText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		
		return format.format(getBuyPrice());
	}

	/**
	 * 卖一价
	 */
	public final float getSellPrice() {
		if (snapshot == null) {
			return 0.0f;
		}
		return snapshot.getSellPrice1() / priceScale;
	}

	public final String getSellPriceText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		
		return format.format(getSellPrice());
	}

	/**
	 * 买一量
	 */
	public final int getBuyVolume() {
		if (snapshot == null) {
			return 0;
		}
		// Integer division drops any remainder. A raw 1550 with a unit of 100 becomes 15.
		return snapshot.getBuyVolume1() / getVolumeUnit();
	}

	public final String getBuyVolumeText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getBuyVolume();
	}

	/**
	 * 卖一量
	 */
	public final int getSellVolume() {
		if (snapshot == null) {
			return 0;
		}
		return snapshot.getSellVolume1() / getVolumeUnit();
	}

	public final String getSellVolumeText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getSellVolume();
	}

	/**
	 * 买二价
	 */
	public final float getBuyPrice2() {
		if (snapshot == null) {
			return 0.0f;
		}
		StockRealTimeData realTimeData;
		int price;
		float value;
		// The first matching instanceof check decides the source. RawStockRealTimeData is
		// unwrapped to its StockRealTimeData. OrderBookData keeps levels in a zero-based array, so
		// index 1 is the second bid. Any other snapshot class yields 0.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			price = realTimeData.getBidPrice2();
			value = price;
		} else if (snapshot instanceof FundSnapshot) {
			price = ((FundSnapshot) snapshot).getBuyPrice2();
			value = price;
		} else if (snapshot instanceof FutureSnapshot) {
			price = ((FutureSnapshot) snapshot).getBuyPrice2();
			value = price;
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			// Read as a float directly, so an order-book price skips the int step that the other
			// branches take.
			value = obData.getBidLevels()[1].getPrice();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			price = realTimeData.getBidPrice2();
			value = price;
		} else {
			return 0.0f;
		}
		return value / priceScale;
	}

	/**
	 * 买二量
	 */
	public final int getBuyVolume2() {
		if (snapshot == null) {
			return 0;
		}
		StockRealTimeData realTimeData;
		int volume;
		// Mirrors getBuyPrice2's branch order. The order-book volume is cast from its own type to
		// int before the unit division.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			volume = realTimeData.getBidVolume2();
		} else if (snapshot instanceof FundSnapshot) {
			volume = ((FundSnapshot) snapshot).getBuyVolume2();
		} else if (snapshot instanceof FutureSnapshot) {
			volume = ((FutureSnapshot) snapshot).getBuyVolume2();
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			volume = (int) obData.getBidLevels()[1].getVolume();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			volume = realTimeData.getBidVolume2();
		} else {
			return 0;
		}
		// Divided by the same unit as level one, so all five bid volumes share one scale and can
		// be summed.
		return volume / getVolumeUnit();
	}

	public final String getBuyVolume2Text() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getBuyVolume2();
	}

	/**
	 * 买三价
	 */
	public final float getBuyPrice3() {
		if (snapshot == null) {
			return 0.0f;
		}
		StockRealTimeData realTimeData;
		int price;
		float value;
		// Same branches as getBuyPrice2, with the third level at order-book index 2.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			price = realTimeData.getBidPrice3();
			value = price;
		} else if (snapshot instanceof FundSnapshot) {
			price = ((FundSnapshot) snapshot).getBuyPrice3();
			value = price;
		} else if (snapshot instanceof FutureSnapshot) {
			price = ((FutureSnapshot) snapshot).getBuyPrice3();
			value = price;
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			value = obData.getBidLevels()[2].getPrice();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			price = realTimeData.getBidPrice3();
			value = price;
		} else
			return 0f;
		return value / priceScale;
	}

	/**
	 * 买三量
	 */
	public final int getBuyVolume3() {
		if (snapshot == null) {
			return 0;
		}
		StockRealTimeData realTimeData;
		int volume;
		// Same branches as getBuyVolume2, reading the third level at order-book index 2.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			volume = realTimeData.getBidVolume3();
		} else if (snapshot instanceof FundSnapshot) {
			volume = ((FundSnapshot) snapshot).getBuyVolume3();
		} else if (snapshot instanceof FutureSnapshot) {
			volume = ((FutureSnapshot) snapshot).getBuyVolume3();
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			volume = (int) obData.getBidLevels()[2].getVolume();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			volume = realTimeData.getBidVolume3();
		} else {
			return 0;
		}
		return volume / getVolumeUnit();
	}

	public final String getBuyVolume3Text() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getBuyVolume3();
	}

	/**
	 * 买四价
	 */
	public final float getBuyPrice4() {
		if (snapshot == null) {
			return 0.0f;
		}
		StockRealTimeData realTimeData;
		int price;
		float value;
		// Fourth bid level, at order-book index 3.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			price = realTimeData.getBidPrice4();
			value = price;
		} else if (snapshot instanceof FundSnapshot) {
			price = ((FundSnapshot) snapshot).getBuyPrice4();
			value = price;
		} else if (snapshot instanceof FutureSnapshot) {
			price = ((FutureSnapshot) snapshot).getBuyPrice4();
			value = price;
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			value = obData.getBidLevels()[3].getPrice();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			price = realTimeData.getBidPrice4();
			value = price;
		} else
			return 0f;
		return value / priceScale;
	}

	/**
	 * 买四量
	 */
	public final int getBuyVolume4() {
		if (snapshot == null) {
			return 0;
		}
		StockRealTimeData realTimeData;
		int volume;
		// Fourth bid volume, at order-book index 3, scaled by the volume unit.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			volume = realTimeData.getBidVolume4();
		} else if (snapshot instanceof FundSnapshot) {
			volume = ((FundSnapshot) snapshot).getBuyVolume4();
		} else if (snapshot instanceof FutureSnapshot) {
			volume = ((FutureSnapshot) snapshot).getBuyVolume4();
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			volume = (int) obData.getBidLevels()[3].getVolume();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			volume = realTimeData.getBidVolume4();
		} else {
			return 0;
		}
		return volume / getVolumeUnit();
	}

	public final String getBuyVolume4Text() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getBuyVolume4();
	}

	/**
	 * 买五价
	 */
	public final float getBuyPrice5() {
		if (snapshot == null) {
			return 0.0f;
		}
		StockRealTimeData realTimeData;
		int price;
		float value;
		// Fifth and deepest bid level, at order-book index 4. The order-book array therefore has
		// to hold at least five levels.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			price = realTimeData.getBidPrice5();
			value = price;
		} else if (snapshot instanceof FundSnapshot) {
			price = ((FundSnapshot) snapshot).getBuyPrice5();
			value = price;
		} else if (snapshot instanceof FutureSnapshot) {
			price = ((FutureSnapshot) snapshot).getBuyPrice5();
			value = price;
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			value = obData.getBidLevels()[4].getPrice();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			price = realTimeData.getBidPrice5();
			value = price;
		} else
			return 0f;
		return value / priceScale;
	}

	/**
	 * 买五量
	 */
	public final int getBuyVolume5() {
		if (snapshot == null) {
			return 0;
		}
		StockRealTimeData realTimeData;
		int volume;
		// Fifth bid volume, at order-book index 4.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			volume = realTimeData.getBidVolume5();
		} else if (snapshot instanceof FundSnapshot) {
			volume = ((FundSnapshot) snapshot).getBuyVolume5();
		} else if (snapshot instanceof FutureSnapshot) {
			volume = ((FutureSnapshot) snapshot).getBuyVolume5();
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			volume = (int) obData.getBidLevels()[4].getVolume();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			volume = realTimeData.getBidVolume5();
		} else {
			return 0;
		}
		return volume / getVolumeUnit();
	}

	public final String getBuyVolume5Text() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getBuyVolume5();
	}

	/**
	 * 卖二价
	 */
	public final float getSellPrice2() {
		if (snapshot == null) {
			return 0.0f;
		}
		StockRealTimeData realTimeData;
		int price;
		float value;
		// Ask side of getBuyPrice2. The order book is read through getAskLevels, with index 1 as
		// the second ask.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			price = realTimeData.getAskPrice2();
			value = price;
		} else if (snapshot instanceof FundSnapshot) {
			price = ((FundSnapshot) snapshot).getSellPrice2();
			value = price;
		} else if (snapshot instanceof FutureSnapshot) {
			price = ((FutureSnapshot) snapshot).getSellPrice2();
			value = price;
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			value = obData.getAskLevels()[1].getPrice();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			price = realTimeData.getAskPrice2();
			value = price;
		} else
			return 0f;
		return value / priceScale;
	}

	/**
	 * 卖二量
	 */
	public final int getSellVolume2() {
		if (snapshot == null) {
			return 0;
		}
		StockRealTimeData realTimeData;
		int volume;
		// Second ask volume, with the same branch order and unit division as the bid side.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			volume = realTimeData.getAskVolume2();
		} else if (snapshot instanceof FundSnapshot) {
			volume = ((FundSnapshot) snapshot).getSellVolume2();
		} else if (snapshot instanceof FutureSnapshot) {
			volume = ((FutureSnapshot) snapshot).getSellVolume2();
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			volume = (int) obData.getAskLevels()[1].getVolume();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			volume = realTimeData.getAskVolume2();
		} else {
			return 0;
		}
		return volume / getVolumeUnit();
	}

	public final String getSellVolume2Text() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getSellVolume2();
	}

	/**
	 * 卖三价
	 */
	public final float getSellPrice3() {
		if (snapshot == null) {
			return 0.0f;
		}
		StockRealTimeData realTimeData;
		int price;
		float value;
		// Third ask level, at order-book index 2.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			price = realTimeData.getAskPrice3();
			value = price;
		} else if (snapshot instanceof FundSnapshot) {
			price = ((FundSnapshot) snapshot).getSellPrice3();
			value = price;
		} else if (snapshot instanceof FutureSnapshot) {
			price = ((FutureSnapshot) snapshot).getSellPrice3();
			value = price;
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			value = obData.getAskLevels()[2].getPrice();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			price = realTimeData.getAskPrice3();
			value = price;
		} else
			return 0f;
		return value / priceScale;
	}

	/**
	 * 卖三量
	 */
	public final int getSellVolume3() {
		if (snapshot == null) {
			return 0;
		}
		StockRealTimeData realTimeData;
		int volume;
		// Third ask volume, at order-book index 2.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			volume = realTimeData.getAskVolume3();
		} else if (snapshot instanceof FundSnapshot) {
			volume = ((FundSnapshot) snapshot).getSellVolume3();
		} else if (snapshot instanceof FutureSnapshot) {
			volume = ((FutureSnapshot) snapshot).getSellVolume3();
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			volume = (int) obData.getAskLevels()[2].getVolume();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			volume = realTimeData.getAskVolume3();
		} else {
			return 0;
		}
		return volume / getVolumeUnit();
	}

	public final String getSellVolume3Text() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getSellVolume3();
	}

	/**
	 * 卖四价
	 */
	public final float getSellPrice4() {
		if (snapshot == null) {
			return 0.0f;
		}
		StockRealTimeData realTimeData;
		int price;
		float value;
		// Fourth ask level, at order-book index 3.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			price = realTimeData.getAskPrice4();
			value = price;
		} else if (snapshot instanceof FundSnapshot) {
			price = ((FundSnapshot) snapshot).getSellPrice4();
			value = price;
		} else if (snapshot instanceof FutureSnapshot) {
			price = ((FutureSnapshot) snapshot).getSellPrice4();
			value = price;
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			value = obData.getAskLevels()[3].getPrice();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			price = realTimeData.getAskPrice4();
			value = price;
		} else {
			return 0;
		}
		return value / priceScale;
	}

	/**
	 * 卖四量
	 */
	public final int getSellVolume4() {
		if (snapshot == null) {
			return 0;
		}
		StockRealTimeData realTimeData;
		int volume;
		// Fourth ask volume, at order-book index 3.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			volume = realTimeData.getAskVolume4();
		} else if (snapshot instanceof FundSnapshot) {
			volume = ((FundSnapshot) snapshot).getSellVolume4();
		} else if (snapshot instanceof FutureSnapshot) {
			volume = ((FutureSnapshot) snapshot).getSellVolume4();
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			volume = (int) obData.getAskLevels()[3].getVolume();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			volume = realTimeData.getAskVolume4();
		} else {
			return 0;
		}
		return volume / getVolumeUnit();
	}

	public final String getSellVolume4Text() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getSellVolume4();
	}

	/**
	 * 卖五价
	 */
	public final float getSellPrice5() {
		if (snapshot == null) {
			return 0.0f;
		}
		StockRealTimeData realTimeData;
		int price;
		float value;
		// Fifth ask level, at order-book index 4.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			price = realTimeData.getAskPrice5();
			value = price;
		} else if (snapshot instanceof FundSnapshot) {
			price = ((FundSnapshot) snapshot).getSellPrice5();
			value = price;
		} else if (snapshot instanceof FutureSnapshot) {
			price = ((FutureSnapshot) snapshot).getSellPrice5();
			value = price;
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			value = obData.getAskLevels()[4].getPrice();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			price = realTimeData.getAskPrice5();
			value = price;
		} else
			return 0f;

		return value / priceScale;
	}

	/**
	 * 卖五量
	 */
	public final int getSellVolume5() {
		if (snapshot == null) {
			return 0;
		}
		StockRealTimeData realTimeData;
		int volume;
		// Fifth ask volume, at order-book index 4.
		if (snapshot instanceof StockRealTimeData) {
			realTimeData = (StockRealTimeData) snapshot;
			volume = realTimeData.getAskVolume5();
		} else if (snapshot instanceof FundSnapshot) {
			volume = ((FundSnapshot) snapshot).getSellVolume5();
		} else if (snapshot instanceof FutureSnapshot) {
			volume = ((FutureSnapshot) snapshot).getSellVolume5();
		} else if (snapshot instanceof OrderBookData) {
			OrderBookData obData = (OrderBookData) snapshot;
			volume = (int) obData.getAskLevels()[4].getVolume();
		} else if (snapshot instanceof RawStockRealTimeData) {
			realTimeData = ((RawStockRealTimeData) snapshot).getRealTimeData();
			volume = realTimeData.getAskVolume5();
		} else {
			return 0;
		}
		return volume / getVolumeUnit();
	}

	public final String getSellVolume5Text() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getSellVolume5();
	}

	public final float getMiddleRatio() {
		if (snapshot == null) {
			return 0.0f;
		}
		// Only a MarginSnapshot carries this value, its loan ratio scaled by priceScale. Every
		// other class gives 0.
		if (snapshot instanceof MarginSnapshot) {
			MarginSnapshot tempss = (MarginSnapshot) snapshot;
			return tempss.getLoanRatio() / priceScale;
		}
		return 0f;
	}

	public final String getMiddleRatioText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return format.format(getMiddleRatio());
	}

	public final float getSmallRatio() {
		if (snapshot == null) {
			return 0;
		}
		// The margin small ratio, scaled like a price. Non-margin snapshots give 0.
		if (snapshot instanceof MarginSnapshot) {
			MarginSnapshot tp = (MarginSnapshot) snapshot;
			return tp.getSmallRatio() / priceScale;
		}
		return 0;
	}

	public final String getSmallRatioText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return format.format(getSmallRatio());
	}

	public final float getSuperRatio() {
		if (snapshot == null) {
			return 0.0f;
		}
		// The fund-only field that getNetValue returns unscaled, here divided by priceScale.
		if (snapshot instanceof FundSnapshot) {
			FundSnapshot tempss = (FundSnapshot) snapshot;
			return tempss.getSuperRatio() / priceScale;
		}
		return 0f;
	}

	public final int getTradeCountA() {
		// The four counts come from the record's extra part and stay 0 until a row with that part
		// is loaded.
		if (tradeCounts == null) {
			return 0;
		}
		return tradeCounts.getCountA();
	}

	public final int getTradeCountB() {
		if (tradeCounts == null) {
			return 0;
		}
		return tradeCounts.getCountB();
		
	}
	
	public final String getTradeCountBText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getTradeCountB();
	}

	public final int getTradeCountC() {
		if (tradeCounts == null) {
			return 0;
		}
		return tradeCounts.getCountC();
	}
	
	public final String getTradeCountCText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getTradeCountC();
	}

	public final int getTradeCountD() {
		if (tradeCounts == null) {
			return 0;
		}
		return tradeCounts.getCountD();
	}

	public final String getTradeCountDText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getTradeCountD();	
	}

	/**
	 * 委差：买盘五档总量 - 卖盘五档总量
	 */
	public final int getNetBuyVolume() {
		// Each of the ten terms is already divided by the volume unit, so the difference is in
		// display units. Bid totals of 120 and ask totals of 80 give 40.
		return getBuyVolume() + getBuyVolume2() + getBuyVolume3() + getBuyVolume4() + getBuyVolume5()
			- (getSellVolume() + getSellVolume2() + getSellVolume3() + getSellVolume4() + getSellVolume5());
	}

	/**
	 * 委比：(买盘五档总量 - 卖盘五档总量) / 两者之和
	 */
	public final String getNetBuyRatioText() {
		// Every getter call re-runs its instanceof chain, so the ten level reads are computed once
		// here and reused.
		final int buyTotal = getBuyVolume() + getBuyVolume2() + getBuyVolume3() + getBuyVolume4() + getBuyVolume5();
		final int sellTotal = getSellVolume() + getSellVolume2() + getSellVolume3() + getSellVolume4() + getSellVolume5();
		final int total = buyTotal + sellTotal;
		if (total != 0) {
			// The float cast avoids integer division, which would round most ratios to 0. Buy 120
			// and sell 80 give 40/200*100 = "20.00%". When both sides are zero, the method falls
			// through to "--".
			return StockInfoMessage.FORMAT_2DP.format((float) (buyTotal - sellTotal) / total * 100.0f) + "%";
		}
		
		return "--";
	}

	public final int getTradeVolumeNum() {
		if (snapshot == null) {
			return 0;
		}
		// The margin close-finance volume. Any other snapshot class gives 0.
		if (snapshot instanceof MarginSnapshot) {
			return ((MarginSnapshot) snapshot).getCloseFinanceVolume();
		}
		return 0;
	}
	
	public final String getTradeVolumeNumText() {
		if (DataValidator.isInvalid(getNewPrice(),getOpenPrice(),getBuyPrice(),getSellPrice())) {
			return "--";
		}
		return "" + getTradeVolumeNum();
	}
	
	public final String getTradeVolumeDiff() {
		// Returns the margin close-finance volume minus the close-borrow volume as plain text,
		// without the validity check. Non-margin or missing snapshots give "0".
		final int vol = getTradeVolumeNum();
		int baseVol = 0;
		if ((snapshot != null) && snapshot instanceof MarginSnapshot) {
			MarginSnapshot ss = (MarginSnapshot) snapshot;
			baseVol = ss.getCloseBorrowVolume();
		}
		return String.valueOf((vol - baseVol));
	}

	public final float getBigOrderRatio() {
		if (snapshot == null) {
			return 0.0f;
		}
		final int ratio;
		// Picks the margin collateral rate or the futures finalSd, both divided by priceScale.
		// Other classes give 0.
		if (snapshot instanceof MarginSnapshot) {
			MarginSnapshot ss = (MarginSnapshot) snapshot;
			ratio = ss.getCollateralRate();
		} else if (snapshot instanceof FutureSnapshot) {
			ratio = ((FutureSnapshot) snapshot).getFinalSd();
		} else
			return 0f;
		return ratio / priceScale;
	}

	public final float getLargeOrderRatio() {
		if (snapshot == null) {
			return 0.0f;
		}
		final float ratio;
		// Picks the margin diff amount or the order book's total ask volume, both divided by
		// priceScale.
		if (snapshot instanceof MarginSnapshot) {
			MarginSnapshot ss = (MarginSnapshot) snapshot;
			ratio = ss.getDiffAmount();
		} else if (snapshot instanceof OrderBookData) {
			ratio = ((OrderBookData) snapshot).getAskVolumeTotal();
		} else
			return 0f;
		return ratio / priceScale;
	}

	// 成交均价
	public final float getAverageTradePrice() {
		// This check comes first, so a missing snapshot or zero volume returns 0 before any
		// division can happen.
		if (getVolume() <= 0) {
			return 0;
		}
		if (snapshot == null) {
			return 0.0f;
		}
		final float aveprice, volume;
		// For margin data the close-finance amount is divided by priceScale instead of by the
		// volume.
		if (snapshot instanceof MarginSnapshot) {
			MarginSnapshot tempss = (MarginSnapshot) snapshot;
			aveprice = tempss.getCloseFinanceAmount();
			volume = priceScale;
		} else {
			aveprice = snapshot != null ? snapshot.getTotalAmount() : 0f;
			volume = getVolume();
			// Detail snapshots scale the amount by 100 first. An amount of 150000 over a volume of
			// 10000 gives 1500, against 15 for other classes.
			if (snapshot != null && snapshot instanceof DetailSnapshot) {
				return aveprice * 100 / volume;
			}
		}
		return aveprice / volume;
		
	} 

	public final int getFutureLotSize() {
		if (snapshot == null) {
			return 0;
		}
		// A futures snapshot gives its lot size, any other loaded class gives 1, and no snapshot
		// gives 0.
		if (snapshot instanceof FutureSnapshot) {
			return ((FutureSnapshot) snapshot).getLotSize();
		}
		return 1;
	}

	public final int getRiseCount() {
		if (snapshot == null) {
			return 0;
		}
		// The counts and flags in this and the following getters exist only on DetailSnapshot.
		// Every other class, or no snapshot, gives 0.
		if (snapshot instanceof DetailSnapshot) {
			return ((DetailSnapshot) snapshot).getRiseCount();
		}
		return 0;
	}

	public final int getFallCount() {
		if (snapshot == null) {
			return 0;
		}
		if (snapshot instanceof DetailSnapshot) {
			return ((DetailSnapshot) snapshot).getFallCount();
		}
		return 0;
	}

	public final int getFlatCount() {
		if (snapshot == null) {
			return 0;
		}
		if (snapshot instanceof DetailSnapshot) {
			return ((DetailSnapshot) snapshot).getFlatCount();
		}
		return 0;
	}

	public final int getStockCount() {
		if (snapshot == null) {
			return 0;
		}
		if (snapshot instanceof DetailSnapshot) {
			return ((DetailSnapshot) snapshot).getStockCount();
		}
		return 0;
	}

	public final short getRiseTrend() {
		if (snapshot == null) {
			return 0;
		}
		if (snapshot instanceof DetailSnapshot) {
			return ((DetailSnapshot) snapshot).getRiseTrend();
		}
		return 0;
	}

	public final short getFallTrend() {
		if (snapshot == null) {
			return 0;
		}
		if (snapshot instanceof DetailSnapshot) {
			return ((DetailSnapshot) snapshot).getFallTrend();
		}
		return 0;
	}

	public final short getLeadFlag() {
		if (snapshot == null) {
			return 0;
		}
		if (snapshot instanceof DetailSnapshot) {
			return ((DetailSnapshot) snapshot).getLeadFlag();
		}
		return 0;
	}

	@Override
	public int getItemCount() {
		// Counts parsed rows, which is also the upper bound that recycle checks rowIndex against.
		if (entries == null) {
			return 0;
		} else {
			return entries.size();
		}
	}

	@Override
	public final void recycle() {
		// A missing list or a rowIndex past the end leaves the previously loaded row in place.
		if ((entries == null) || (rowIndex >= entries.size())) {
			return;
		}
		entry = entries.get(rowIndex);
		snapshot = entry.getBody();
		tradeCounts = entry.getExtra();
		// securityInfo must be assigned before the three calls below, which each derive their
		// setting from the new row's header.
		securityInfo = entry.getHeader();
		loadPeriods(securityInfo.getType());
		applyScaleFor(securityInfo);
		format = StockInfoMessage.formatFor(securityInfo);
	}

	public final FieldId getSecurityInfo() {
		// Prefers the loaded record's header and falls back to the field, which setSecurityInfo
		// leaves untouched but loadSecurity sets.
		if (entry != null) {
			return entry.getHeader();
		} else {
			return securityInfo;
		}
	}

	public final int getEntryPrecision() {
		// Reads the lot size from the loaded entry's body. Without an entry or body the result is
		// 1.
		if (entry != null && entry.getBody() != null) {
			return entry.getBody().getLotSize();
		} else {
			return 1;
		}
	}

	public final String calcFlowText(final long flowValue) {
		// Any missing piece gives "--" before any arithmetic runs.
		if (snapshot == null || tradeCounts == null
				|| securityInfo == null || StockInfoMessage.getInstance() == null) {
			return "--";
		}
		final long volume = snapshot.getTotalVolume();
		// Index-0 securities outside category 8192 have their volume multiplied by 100. The same
		// condition also multiplies unit by 100 below, so the two factors cancel in avgBidCount.
		final long totalVolume = securityInfo.getIndex() == 0
				&& securityInfo.getTypeCategory() != 8192 ? volume * 100
				: volume;
		// The periods are read fresh from StockInfoMessage for the type, not taken from
		// periodBounds.
		List<TradingPeriod> periodsList = StockInfoMessage.getInstance()
		.rangesFor(securityInfo.getType());
		TradingPeriod[] tradingPeriods = new TradingPeriod[periodsList.size()];
		int index = 0;
		for (TradingPeriod tradingPeriod : periodsList) {
			tradingPeriods[index++] = tradingPeriod;
		}
		// 交易时段总时长
		int time = 0;
		for (int i = 0; i < tradingPeriods.length; i++) {
			TradingPeriod tradingPeriod = tradingPeriods[i];
			// A null period, or one with a -1 bound, is skipped, so a partly filled list sums only
			// its complete ranges.
			if (tradingPeriod == null || tradingPeriod.getStart() == -1 || tradingPeriod.getEnd() == -1) {
				continue;
			}
			time += (tradingPeriod.getEnd() - tradingPeriod.getStart());
		}
		final int countA = tradeCounts.getCountA();
		int unit = this.getVolumeUnit();
		// Category 8192 keeps the raw unit without the floor at 1 or the index-0 factor.
		if (securityInfo.getTypeCategory() != 8192) {
			if (unit <= 0) {
				unit = 1;
			}
			if (securityInfo.getIndex() == 0)
				unit *= 100;
		}
		// The long division truncates before the float conversion. A volume of 1999 with unit 100
		// gives 19.
		final float avgBidCount = totalVolume / unit;
		if (avgBidCount != 0 && flowValue != 0) {
			// For avgBidCount 500, time 240 (two 120-minute periods), countA 1000 and flowValue 2,
			// this gives 500*240/1000/2 = 60.00. When countA is 0 the count division is skipped.
			final double avgHandFlow = (countA == 0 ? avgBidCount * time : avgBidCount * time / countA) / flowValue;
			return StockInfoMessage.FORMAT_2DP.format(avgHandFlow);
		}
		return "--";
	}

	/**
	 * Loads a record by id instead of by row. A null id returns false and changes nothing.
	 */
	public boolean loadSecurity(final FieldId detail) {
		if (detail != null) {
			// Assigned before the lookup, so the field keeps the new id even when the lookup fails
			// and false is returned.
			securityInfo = detail;
			try {
				// A packet that is not an IndexFile makes this cast throw. The catch below
				// turns that into a false return.
				entry = ((IndexFile) packet).findItem(detail);
				// If findItem returns null, this dereference throws and the catch turns it into
				// false, with entry already cleared to null.
				snapshot = entry.getBody();
				tradeCounts = entry.getExtra();
				format = StockInfoMessage.formatFor(detail);
				// Unlike recycle, the format is set before the periods and scale. None of the
				// three reads the others, so the order does not change the result.
				loadPeriods(detail.getType());
				applyScaleFor(detail);
			} catch (Exception e) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	// 按证券类型载入交易时段（开始、结束成对存放）
	protected final void loadPeriods(int type) {
		if (StockInfoMessage.getInstance() == null || type == 0) {
			return;
		}
		List<TradingPeriod> ranges = StockInfoMessage.getInstance().rangesFor(type);
		if (ranges.size() > 0) {
			// Two slots per range. For ranges 570-690 and 780-900 the array becomes {570, 690,
			// 780, 900}.
			periodBounds = new short[ranges.size() * 2];
			for (int i = 0; i < ranges.size(); i++) {
				// A start of -1 ends the copy, and the remaining slots keep their default 0.
				if (ranges.get(i).getStart() == -1) {
					break;
				}
				periodBounds[2 * i] = ranges.get(i).getStart();
				periodBounds[2 * i + 1] = ranges.get(i).getEnd();
			}
		}
	}

}
