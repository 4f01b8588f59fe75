/*
 * Holds one security's K-line bars decoded from a raw quote packet and keeps a set of technical
 * indicators in step with them. Raw bytes go through loadData into a KLinePacket, whose bar list
 * becomes dataList; refreshIndicators then rebinds every indicator to that list and rebuilds the
 * moving-average lines. The ex-rights methods rewrite bar prices in place, first re-decoding the
 * raw bytes when an earlier adjustment was made, and then refresh the indicators again. Cursor
 * getters read the bar at the inherited rowIndex and divide stored integer prices by priceScale,
 * while range getters scan index spans.
 */
package com.wellebex.chart.indicator;

import com.wellebex.quote.net.protocol.core.message.holding.msg.BlockEntry;
import com.wellebex.quote.net.protocol.core.message.holding.msg.Candle;
import com.wellebex.quote.net.protocol.core.message.exrights.ExRightsBlock;
import com.wellebex.quote.net.protocol.core.message.exrights.ExRightsRecord;
import com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse;
import com.wellebex.quote.net.protocol.core.message.holding.msg.BlockTable;
import com.wellebex.indicator.technical.AverageIndicator;
import com.wellebex.indicator.technical.BiasIndicator;
import com.wellebex.indicator.technical.BollingerIndicator;
import com.wellebex.indicator.technical.BuySellStrength;
import com.wellebex.indicator.technical.DeviationIndicator;
import com.wellebex.indicator.technical.DmiIndicator;
import com.wellebex.indicator.technical.KdjIndicator;
import com.wellebex.indicator.technical.MacdIndicator;
import com.wellebex.indicator.technical.MomentumIndicator;
import com.wellebex.indicator.technical.ObvIndicator;
import com.wellebex.indicator.technical.PsyLine;
import com.wellebex.indicator.technical.Stochastic;
import com.wellebex.indicator.technical.UpDownVolumeRatio;
import com.wellebex.indicator.technical.VolumeMa;
import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.model.kline.KLine;
import com.wellebex.quote.model.kline.KLinePacket;
import com.wellebex.quote.model.kline.KLineRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** K线数据及技术指标（以当前游标所在的行取值）
*/
public class StockIndicator extends QuoteMessage {

	//移动平均线的周期参数
	private static int[] periods = { 5, 10, 30 };

	//成交量的5日、10日均值
	protected List<Float> ma5;
	protected List<Float> ma10;

	//技术指标
	private KdjIndicator kdj;
	private MacdIndicator macd;
	private BuySellStrength bs;
	private Stochastic sto;
	private PsyLine psy;

	private BiasIndicator indBias;
	private MomentumIndicator indMomentum;
	private UpDownVolumeRatio indVolumeRatio;
	private BollingerIndicator indBollinger;
	private ObvIndicator indObv;
	private AverageIndicator indexAvg;
	private DmiIndicator indexDmi;
	private VolumeMa indexVolMa;
	private DeviationIndicator indexDev;

	/**
	 * Entry i holds one value per bar for periods[i], built by updateMaLines; the positions match
	 * dataList and the periods array only as of the last refresh.
	 */
	private List<List<Float>> maLines;		//各条移动平均线

	//公共数据
	protected List<KLine> dataList = new ArrayList<KLine>();
	/**
	 * Used by getPreviousAverageText to format the previous bar's close.
	 */
	protected DecimalFormat priceFormat = StockInfoMessage.FORMAT_2DP;

	/**
	 * Every apply method sets this before rewriting prices; while it is true, the next adjustment
	 * first re-decodes getRawBytes(), so factors never stack across calls. reloadData clears it.
	 */
	private boolean adjusted = false;   //是否已对数据做过复权处理
	/**
	 * Passed as the second KLinePacket argument when setRawData decodes new bytes; once
	 * enableAdjust sets it, nothing here clears it.
	 */
	private boolean adjustPending = false;  //解包时传给K线报文的标志，由enableAdjust()打开

	/**
	 * Only the protected constructor creates this, so the byte-array constructors leave it null;
	 * setSecurityInfo, setPeriod, setIndex and clearIndicators all write into it.
	 */
	protected KLineRequest request;


	public StockIndicator() {
		this(1026, 1026);
	}

	/**
	 * Creates the request and registers it with the superclass; dataList starts empty, so every
	 * index-checked getter returns 0 until data is loaded.
	 */
	protected StockIndicator(int dataType, int nameCode) {
		super(dataType, nameCode);
		request = new KLineRequest();
		addRequestPart(request);
	}

	/**
	 * Decodes with the default return code and without price adjustment.
	 */
	public StockIndicator(byte[] b) {
		this(b, 1026, false);
	}

	/** 生成一个本地的K线图数据
	 * @param b 原始行情数据
	 */
	public StockIndicator(byte[] b, int dataType, boolean adjustPrice) {
		// The result of loadData is dropped here; on failure the error text is set and dataList
		// stays the empty initial list.
		super(b);
		setReturnCode(dataType);
		//解开K线报文数据，并计算技术指标
		loadData(b, adjustPrice);
	}


	/**
	 * Every update method follows this pattern: the indicator is created on the first refresh with
	 * non-empty data and afterwards the same object is rebound through setBars, so its getter
	 * returns null before that first refresh and the same instance after it.
	 */
	private void updateKdj() {
		if (kdj == null)
			kdj = new KdjIndicator(dataList);
		else
			kdj.setBars(dataList);
	}

	private void updateMacd() {
		if (macd == null)
			macd = new MacdIndicator(dataList);
		else
			macd.setBars(dataList);
		// The scale is pushed on every refresh, not only when the object is created.
		macd.setScale(getScale());
	}

	private void updateMaLines() {
		final int periodCount = periods.length;
		// Rebuilds all lines from scratch on each call, so their length always equals
		// getItemCount(), and the number of lines follows the static periods array at the time of
		// the call.
		maLines = new ArrayList<List<Float>>();
		for (int i = 0; i < periodCount; ++i)
			maLines.add(new ArrayList<Float>());

		ma5 = new ArrayList<Float>();
		ma10 = new ArrayList<Float>();
		// For bar i, line j gets averageVolume(periods[j], i), which averages closing prices,
		// while ma5 and ma10 get averagePrice, which averages volumes; bars before a period is
		// filled get 0.
		for (int i = 0; i < getItemCount(); ++i) {
			for (int j = 0; j < periodCount; ++j)
				maLines.get(j).add(this.averageVolume(periods[j], i));
			ma5.add(this.averagePrice(5, i));
			ma10.add(this.averagePrice(10, i));
		}
	}

	private void updateBuySell() {
		if (bs == null)
			bs = new BuySellStrength(dataList);
		else
			bs.setBars(dataList);
	}

	private void updateStochastic() {
		if (sto == null)
			sto = new Stochastic(dataList);
		else
			sto.setBars(dataList);
	}

	private void updatePsy() {
		if (psy == null)
			psy = new PsyLine(dataList);
		else
			psy.setBars(dataList);
	}

	private void updateBias()
	{
		if (indBias == null)
			indBias = new BiasIndicator(dataList);
		else
			indBias.setBars(dataList);
	}

	private void updateMomentum()
	{
		if (indMomentum == null)
			indMomentum = new MomentumIndicator(dataList);
		else
			indMomentum.setBars(dataList);
	}

	private void updateUpDownVolume()
	{
		if (indVolumeRatio == null)
			indVolumeRatio = new UpDownVolumeRatio(dataList);
		else
			indVolumeRatio.setBars(dataList);
	}

	private void updateBollinger()
	{
		if (indBollinger == null)
			indBollinger = new BollingerIndicator(dataList);
		else
			indBollinger.setBars(dataList);
	}

	private void updateObv()
	{
		if (indObv == null)
			indObv = new ObvIndicator(dataList);
		else
			indObv.setBars(dataList);
	}

	private void updateAverage() {
		if (indexAvg == null)
			indexAvg = new AverageIndicator(dataList);
		else
			indexAvg.setBars(dataList);
		indexAvg.setScale(getScale());
	}

	private void updateDmi() {
		if (indexDmi == null)
			indexDmi = new DmiIndicator(dataList);
		else
			indexDmi.setBars(dataList);
	}

	private void updateVolumeMa() {
		if (indexVolMa == null)
			indexVolMa = new VolumeMa(dataList);
		else
			indexVolMa.setBars(dataList);
	}

	private void updateDeviation() {
		if (indexDev == null)
			indexDev = new DeviationIndicator(dataList);
		else
			indexDev.setBars(dataList);
	}


	/** 设置买卖强弱指标的参数
	 *
	 * @param periods 买卖强弱指标的参数数组
	 */
	public static void setBuySellPeriods(int[] periods) {
		// Delegates to the indicator class's static setter, so the setting is class-level and not
		// tied to this instance; the other static set*Periods methods below work the same way.
		BuySellStrength.setPeriods(periods);
	}


	private boolean loadData(byte[] b, boolean adjustPrice) {
		//解开报文数据，存入本地数据结构中
		try {
			// If the KLinePacket constructor throws, packet, dataList and the indicators all keep
			// their previous values.
			packet = new KLinePacket(b, adjustPrice);
			selectCurrentRow();
			dataList = ((KLinePacket) packet).getDataList();
			// 开始计算技术指标
			refreshIndicators();
			return true;
		} catch (Exception e) {
			// Any exception from decoding, cursor selection or indicator refresh ends here; the
			// caller sees only false and the error text.
			setErrorInfo("K线报文解包失败！");
			e.printStackTrace();
			return false;
		}
	}

	/** 设置超摆动指标的参数
	 *
	 * @param periods 参数数组
	 */
	public static void setStochasticPeriods(int[] periods) {
		Stochastic.setPeriods(periods);
	}

	/** 设置PSY指标的参数
	 *
	 * @param periods 参数数组
	 */
	public static void setPsyPeriods(int[] periods) {
		PsyLine.setPeriods(periods);
	}

	/** 设置移动平均线的周期参数 */
	public static void setPeriods(int[] periods) {
		// Replaces the array shared by all instances; existing maLines keep the old layout until
		// refreshIndicators runs, while getMaLine and getMaValueAt already look periods up in the
		// new array.
		StockIndicator.periods = periods;
	}


	private float averageVolume(int period, int index) {
		// Returns 0 until index has period-1 bars before it. Example: with period 5, index 3 gives
		// 0, while index 4 sums the closes of bars 0 to 4 into a long and divides by 5, so closes
		// 100, 102, 104, 106, 108 give 104.
		if (getItemCount() <= 0 || index < (period - 1))
			return 0;

		long total = 0;
		for (int i = 0; i < period; ++i)
			total += dataList.get(index - i).getClose();
		return (float) total/period;
	}

	/** 设置指数平滑移动平均线MACD指标的参数
	 *
	 * @param period 参数数组
	 */
	public static void setMacdPeriods(int[] period) {
		MacdIndicator.setPeriods(period);
	}

	private float averagePrice(int period, int index) {
		// Same window rule as averageVolume, but it sums bar volumes; with period 5 at index 9 it
		// averages the volumes of bars 5 to 9.
		if (getItemCount() <= 0 || index < (period - 1))
			return 0;

		long total = 0;
		for (int i = 0; i < period; ++i)
			total += dataList.get(index - i).getVolume();
		return (float)total/period;
	}

	/** 设置随机指标KDJ的参数
	 *
	 * @param periods 参数数组
	 */
	public static void setKdjPeriods(int[] periods) {
		KdjIndicator.setPeriods(periods);
	}

	public static void setBiasPeriods(int[] periods) {
		BiasIndicator.setPeriods(periods);
	}

	public static void setBollingerPeriods(int[] period) {
		BollingerIndicator.setPeriods(period);
	}


	/** 查找index处各条移动平均线中的最大值
	 */
	private int maxMaLine(int index) {
		// Returns 0 when no lines exist or index falls outside the first line; any line shorter
		// than index is skipped rather than read.
		if (periods == null || periods.length <= 0 || maLines == null || maLines.size() <= 0 || index < 0
				|| maLines.get(0) == null || index >= maLines.get(0).size())
			return 0;
		// Starting at 0 gives 0 when every line is 0 at index, which happens before the shortest
		// period fills; the float is truncated to int on return.
		float maxValue = 0;
		for (int i = 0; i < periods.length && i < maLines.size(); ++i) {
			if (maLines.get(i) != null && index < maLines.get(i).size()) {
				float volume = maLines.get(i).get(index);
				if (volume > maxValue)
					maxValue = volume;
			}
		}

		return (int)maxValue;
	}

	/** 设置移动平均线指标的参数
	 * @param periods 移动平均线的参数数组
	 */
	public static void setAveragePeriods(int[] periods) {
		AverageIndicator.setPeriods(periods);
	}

	/** 查找index处各条移动平均线中不为0的最小值
	 */
	private int minMaLine(int index) {
		if (periods == null || periods.length <= 0 || maLines == null || maLines.size() <= 0  || index < 0
				|| maLines.get(0) == null || index >= maLines.get(0).size())
			return 0;
		// Zero means "not set yet" and is also what a line holds before its period fills, so zeros
		// are skipped. Example: values 0, 1203.7 and 1189.4 give 1189.
		float minValue = 0;
		for (int i = 0; i < periods.length && i < maLines.size(); ++i) {
			if (maLines.get(i) != null && index < maLines.get(i).size()) {
				float volume = maLines.get(i).get(index);
				if (volume != 0 && (volume < minValue || minValue == 0))
					minValue = volume;
			}
		}

		return (int)minValue;
	}


	/** 设置UpDownVolumeRatio指标的参数
	 *
	 * @param periods 参数数组
	 */
	public static void setUpDownVolumePeriods(int[] periods)
	{
		UpDownVolumeRatio.setPeriods(periods);
	}


	/** 得到指定周期的移动平均线
	 *
	 * @param period 移动平均线的周期
	 * @return  指定周期的移动平均线，没有该周期时返回null
	 */
	private List<Float> getMaLine(int period) {
		// Matches by period value, not position: with periods {5, 10, 30}, period 10 returns
		// maLines.get(1), and a period not in the array returns null, which callers turn into 0.
		if (periods == null || maLines == null)
			return null;
		for (int i = 0; i < periods.length; ++i) {
			if (period == periods[i] && i < maLines.size())
				return maLines.get(i);
		}
		return null;
	}


	/** 设置DMI指标的参数
	 *
	 * @param period 参数数组
	 */
	public static void setDmiPeriods(int[] period)
	{
		DmiIndicator.setPeriods(period);
	}


	/** 设置VolumeMa指标的参数
	 *
	 * @param period 参数数组
	 */
	public static void setVolumeMaPeriods(int[] period) {
		VolumeMa.setPeriods(period);
	}


	/** 设置乖离率DEV指标的参数
	 *
	 * @param periods 参数数组
	 */
	public static void setDeviationPeriods(int[] periods)
	{
		DeviationIndicator.setPeriods(periods);
	}


	/** 得到当前游标所在K线的量的string
	 *
	 * @return 得到当前K线的量的string
	 */
	public final String getVolumeText() {
		// The long volume at the cursor as plain decimal text, 0 when the cursor is off the list.
		return String.valueOf(getCurrentVolumeValue());
	}


	/** 得到BIAS指标的计算源对象
	 *
	 * @return BIAS对象
	 */
	public final BiasIndicator getBias() {
		return indBias;
	}

	public final MomentumIndicator getMomentum() {
		return indMomentum;
	}

	public final UpDownVolumeRatio getUpDownVolumeRatio() {
		return indVolumeRatio;
	}

	public final BollingerIndicator getBollinger() {
		return indBollinger;
	}

	public final ObvIndicator getObv() {
		return indObv;
	}

	public final AverageIndicator getAverage() {
		return indexAvg;
	}

	public final DmiIndicator getDmi() {
		return indexDmi;
	}

	public final VolumeMa getVolumeMa() {
		return indexVolMa;
	}

	public final DeviationIndicator getDeviation() {
		return indexDev;
	}


	/** 得到指定区间中的最大股价（开盘价、最高价、收盘价及移动平均线中的最大值）
	 */
	public final double getMaxPrice(int startIndex, int endIndex) {
		if (dataList == null || dataList.size() <= 0)
			return 0;
		// Out-of-range bounds are widened to the list ends rather than rejected: a start of -1
		// becomes 0 and an end past the last bar becomes size-1.
		if (startIndex < 0 || startIndex >= dataList.size())
			startIndex = 0;
		if (endIndex < 0 || endIndex >= dataList.size())
			endIndex = dataList.size() - 1;

		double maxValue = 0;
		for (int i = startIndex; i <= endIndex; ++i) {
			if (i >= 0 && i < getItemCount()) {
				KLine kl = dataList.get(i);
				if (maxValue < kl.getClose())
					maxValue = kl.getClose();
				if (maxValue < kl.getHigh())
					maxValue = kl.getHigh();
				if (maxValue < kl.getOpen())
					maxValue = kl.getOpen();

				// maxMaLine returns a truncated int in the same raw units as bar prices, so both
				// are compared before the single division by priceScale below.
				if (maxValue < maxMaLine(i))
					maxValue = maxMaLine(i);
			}
		}

		return maxValue/priceScale;
	}

	/** 得到指定区间中指定移动平均线的最大值
	 *
	 * @param period 移动平均线的周期
	 */
	public final float getMaxMaValue(int period, int startIndex, int endIndex) {
		List<Float> values = getMaLine(period);
		// Unlike getMaxPrice, an end past the line returns 0 instead of being clamped, and a start
		// after the end yields 0 from the empty loop.
		if (values == null || startIndex < 0 || endIndex < 0
				|| endIndex > (values.size() - 1))
			return 0;
		float maxValue = 0;
		for (int i = startIndex; i <= endIndex; ++i) {
			float v = values.get(i);
			if (v > maxValue)
				maxValue = v;
		}

		return maxValue / priceScale;
	}

	/**
	 * 返回百分比，格式：(volume/acto)*100%
	 */
	public final String formatRate(float acto) {
		// The long volume divided by a float gives a float percentage. Example: volume 500 and
		// acto 2000 give 500/2000*100 = 25, formatted with FORMAT_2DP and followed by "%".
		return acto==0 ? "--" : StockInfoMessage.FORMAT_2DP.format(getCurrentVolumeValue()/acto*100)+"%" ;
	}


	/** 在设置指定的K线数据之前，需要输入股票的代码信息
	 *
	 * @param fid 股票代码
	 */
	public void setSecurityInfo(FieldId fid) {
		// Writes the same FieldId to the request and to the inherited record list.
		request.setRecord(fid);
		addRecord(fid);
	}

	public void setPeriod(short period) {
		request.setPeriod(period);
	}


	/** 按蜡烛图记录对除权日之前的K线复权
	 * @param b 除权数据的蜡烛图记录
	 */
	public final void applyCandleAdjust(BlockTable b) {
		// Each guard returns without touching data or the adjusted flag: no table, no record for
		// this message, no matching block, or a block without entries.
		if (b == null)
			return;

		BlockEntry xdr = null;
		if (getRecord() != null)
			xdr = b.findBlock(getRecord());

		if (xdr == null)
			return;
		if (xdr.entries == null)
			return;

		//已复权过时需要从原始报文重新生成dataList，不能在复权后的数据上再复权
		if (adjusted) {
			try {
				// Uses the single-argument KLinePacket constructor on the raw bytes; if it throws,
				// the method stops with the previously adjusted bars still in place.
				packet = new KLinePacket(getRawBytes());
				dataList = ((KLinePacket) packet).getDataList();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		adjusted = true;
		Calendar cal = Calendar.getInstance();
		//从最后一条记录向前处理
		for (int j = xdr.entries.size()-1; j >= 0; --j) {
			Candle entry = xdr.entries.get(j);
			// entry.time is in seconds; a Calendar in the default time zone turns it into a
			// yyyyMMdd number, with MONTH raised by one because Calendar months start at 0.
			cal.setTimeInMillis(entry.time*1000L);
			long date = cal.get(Calendar.YEAR)*10000 + (cal.get(Calendar.MONTH)+1)*100 + cal.get(Calendar.DAY_OF_MONTH);   //yyyyMMdd的形式

			//只处理日期不早于第一条K线的记录
			if (date >= dataList.get(0).getDate()) {
				for (KLine kl : dataList) {
					// Only bars strictly before the entry date change. Each price p becomes (p -
					// close*scale + low*scale*alpha)/(1+alpha), where alpha is the entry's high
					// plus open. Example with priceScale 100, close 0.5, low 8 and alpha 0.5: p =
					// 2000 gives (2000 - 50 + 400)/1.5 = 1566 after int truncation.
					if (kl.getDate() < date) {
						float alpha = entry.high + entry.open;
						float open = kl.getOpen() - entry.close * priceScale + entry.low * priceScale * alpha;
						float ratio = 1.0f + alpha;
						kl.setOpen((int) (open / ratio));
						kl.setClose((int) ((kl.getClose() - entry.close * priceScale + entry.low * priceScale * alpha) / ratio));
						kl.setHigh((int) ((kl.getHigh() - entry.close * priceScale + entry.low * priceScale * alpha) / ratio));
						kl.setLow((int) ((kl.getLow() - entry.close * priceScale + entry.low * priceScale * alpha) / ratio));
					}
				}
			}
		}

		refreshIndicators();  //重算当前K线图的技术指标
	}


	/** 按蜡烛图记录复权：startDate之前的K线向前复权，startDate及之后的K线反向复权
	 * @param b 除权数据的蜡烛图记录
	 */
	public final void applyCandleAdjustFrom(BlockTable b, int startDate) {
		if (b == null)
			return;

		BlockEntry xdr = null;
		if (getRecord() != null)
			xdr = b.findBlock(getRecord());

		if (xdr == null)
			return;
		if (xdr.entries == null)
			return;

		//已复权过时需要从原始报文重新生成dataList，不能在复权后的数据上再复权
		if (adjusted) {
			try {
				packet = new KLinePacket(getRawBytes());
				dataList = ((KLinePacket) packet).getDataList();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		adjusted = true;
		Calendar cal = Calendar.getInstance();
		// Entries are taken in stored order, unlike applyCandleAdjust, which walks them from last
		// to first.
		for (Candle entry :  xdr.entries) {
			cal.setTimeInMillis(entry.time*1000L);
			long date = cal.get(Calendar.YEAR)*10000 + (cal.get(Calendar.MONTH)+1)*100 + cal.get(Calendar.DAY_OF_MONTH);   //yyyyMMdd的形式

			//只处理日期不早于第一条K线的记录
			if (date >= dataList.get(0).getDate()) {
				for (KLine kl : dataList) {
					long d = kl.getDate();
					float alpha = entry.high + entry.open;
					float low;
					// Bars on or after startDate get the reverse formula, but only if they are
					// also on or after the entry date; bars before startDate get the forward
					// formula of applyCandleAdjust, but only if they are also before the entry
					// date. Bars on the other side of the entry date are passed over by continue.
					if (d >= startDate) {
						if (d < date)
							continue;
						float open = kl.getOpen();
						float ratio = 1.0f + alpha;
						// The step p*(1+alpha) - low*scale*alpha + close*scale undoes the forward
						// one: with the applyCandleAdjust numbers, 1566.67*1.5 - 400 + 50 = 2000,
						// apart from int truncation.
						kl.setOpen((int) (open * ratio - entry.low * priceScale * alpha + entry.close * priceScale));
						kl.setClose((int) (kl.getClose() * ratio - entry.low * priceScale * alpha + entry.close * priceScale));
						kl.setHigh((int) (kl.getHigh() * ratio - entry.low * priceScale * alpha + entry.close * priceScale));
						low = kl.getLow() * ratio - entry.low * priceScale * alpha + entry.close * priceScale;
					} else {
						if (d >= date)
							continue;
						float open = kl.getOpen() - entry.close * priceScale + entry.low * priceScale * alpha;
						float ratio = 1.0f + alpha;
						kl.setOpen((int) (open / ratio));
						kl.setClose((int) ((kl.getClose() - entry.close * priceScale + entry.low * priceScale * alpha) / ratio));
						kl.setHigh((int) ((kl.getHigh() - entry.close * priceScale + entry.low * priceScale * alpha) / ratio));
						low = (kl.getLow() - entry.close * priceScale + entry.low * priceScale * alpha) / ratio;
					}
					// The low is computed as a float in either branch and truncated once here.
					kl.setLow((int) low);
				}
			}
		}

		refreshIndicators();  //重算当前K线图的技术指标
	}


	/** 按除权记录对除权日及之前的K线复权
	 * @param b 除权数据
	 */
	public final void applyExRightsAdjust(ExRightsResponse b) {
		if (b == null)
			return;

		ExRightsBlock xdr = null;
		if (getRecord() != null)
			xdr = b.findBlock(getRecord());

		if (xdr == null)
			return;
		if (xdr.entries == null)
			return;

		//已复权过时需要从原始报文重新生成dataList，不能在复权后的数据上再复权
		if (adjusted) {
			try {
				packet = new KLinePacket(getRawBytes());
				dataList = ((KLinePacket) packet).getDataList();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		adjusted = true;
		//从最后一条记录向前处理
		int j;
		KLine kl = null;
		int dataSize = xdr.entries.size();
		int histSize = dataList.size();
		float preCloseRate, closeRate;
		// Walks entries from last to first and breaks at the first entry whose date, held in
		// entry.volume, falls before the first bar; when entries are in ascending date order, no
		// earlier entry is reached after that.
		for (j = dataSize-1;  j >= 0; --j) {
			ExRightsRecord entry = xdr.entries.get(j);
			if (entry.volume < dataList.get(0).getDate())
				break;

			// The factor is the previous entry's close over this entry's close, with 1 used as the
			// previous close for the first entry and in place of any non-positive value. Example
			// with closes 1.0 then 1.2: the later entry scales bars by 1.0/1.2, so 1200 becomes
			// 1000.
			preCloseRate = entry.close;
			if(j-1 == -1)
				closeRate = 1;
			else
				closeRate = xdr.entries.get(j-1).close;
			if(preCloseRate<=0) preCloseRate=1;
			if(closeRate<=0) closeRate=1;
			for(int i=0;i<histSize;i++)
			{
				kl=dataList.get(i);
				// The inner loop stops at the first bar after the entry date, so it expects
				// dataList in ascending date order; bars dated on the entry date itself are
				// included.
				if (kl.getDate() <= entry.volume) {  //除权日及之前的数据
					kl.setOpen((int)(kl.getOpen() * closeRate  / preCloseRate ));
					kl.setClose((int)(kl.getClose() * closeRate  / preCloseRate ));
					kl.setHigh((int)(kl.getHigh() * closeRate  / preCloseRate ));
					kl.setLow((int)(kl.getLow() * closeRate  / preCloseRate ));
				} else {
					break;
				}
			}
		}

		refreshIndicators();  //重算当前K线图的技术指标
	}

	/** 按除权记录复权：startDate之前的K线向前复权，startDate及之后的K线反向复权
	 * @param b 除权数据
	 */
	public final void applyExRightsAdjustFrom(ExRightsResponse b, int startDate) {
		if (b == null)
			return;

		ExRightsBlock xdr = null;
		if (getRecord() != null)
			xdr = b.findBlock(getRecord());

		if (xdr == null)
			return;
		if (xdr.entries == null)
			return;

		//已复权过时需要从原始报文重新生成dataList，不能在复权后的数据上再复权
		if (adjusted) {
			try {
				packet = new KLinePacket(getRawBytes());
				dataList = ((KLinePacket) packet).getDataList();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		adjusted = true;
		List<ExRightsRecord> records = xdr.entries;
		int dataSize = records.size();
		// Entries are applied in stored order, and each one is checked only against the first
		// bar's date.
		for (int j = 0; j < dataSize; j++) {
			ExRightsRecord entry = records.get(j);
			long date = entry.volume;

			if (date >= dataList.get(0).getDate()) {
				for (KLine kl : dataList) {
					long d = kl.getDate();
					float closeRate = entry.close;
					// Bars on or after both startDate and the entry date are multiplied by
					// entry.close; bars before both are multiplied by the previous entry's close
					// divided by this one's, with 1 as the previous close for the first entry.
					if (d >= startDate) {
						if (d < date)
							continue;
						kl.setOpen((int) (kl.getOpen() * closeRate));
						kl.setClose((int) (kl.getClose() * closeRate));
						kl.setHigh((int) (kl.getHigh() * closeRate));
						kl.setLow((int) (kl.getLow() * closeRate));
					}
					else {
						if (d >= date)
							continue;
						float preClose = 1;
						if(j > 0)
							preClose = records.get(j-1).close;
						kl.setOpen((int) (kl.getOpen() * preClose / closeRate ));
						kl.setClose((int) (kl.getClose() * preClose / closeRate ));
						kl.setHigh((int) (kl.getHigh() * preClose / closeRate ));
						kl.setLow((int) (kl.getLow() * preClose / closeRate ));
					}
				}
			}
		}

		refreshIndicators();  //重算当前K线图的技术指标
	}

	/** 将同一股票的另一份K线数据与本地数据合并
	 * @param update 新读取的数据
	 * @return 是否合并成功
	 */
	public final boolean merge(final StockIndicator update) {
		if (update == null)
			return false;

		// Returns false with no change when either side lacks raw bytes or the two records are
		// missing or do not match.
		if (getRawBytes() == null || update.getRawBytes() == null)
			return false;

		FieldId current = getRecord();
		FieldId updated = update.getRecord();
		if (current == null || updated == null || !current.matches(updated))
			return false;

		KLinePacket oldData = (KLinePacket)this.packet;   //本地历史数据（可能在之前执行过复权函数）
		KLinePacket curData = (KLinePacket)update.packet;   //本次读取的数据

		// Each packet is handed the other's list and count; this object keeps oldData as its
		// packet, and dataList is read from it again afterwards, so the indicators are rebuilt
		// from the packet's current list.
		curData.prependData(oldData.getDataList(), oldData.getDataCount());
		oldData.appendData(curData.getDataList(), curData.getDataCount());
		this.packet = oldData;
		dataList = ((KLinePacket) this.packet).getDataList();
		refreshIndicators();

		return true;
	}


	@Override
	public final boolean setRawData(byte[] b) {
		// Decodes new bytes with the flag that enableAdjust sets.
		return loadData(b, adjustPending);
	}


	/** 得到指定区间中的最小股价（开高低收及移动平均线中大于0的最小值）
	 */
	public final double getMinPrice(int startIndex, int endIndex) {
		if (getItemCount() <= 0)
			return 0;
		if (dataList == null || dataList.size() <= 0)
			return 0;
		if (startIndex < 0 || startIndex >= dataList.size())
			startIndex = 0;
		if (endIndex < 0 || endIndex >= dataList.size())
			endIndex = dataList.size() - 1;

		// The scan is seeded with the low of startIndex, and only positive values can replace it,
		// so zero prices never become the minimum.
		double minValue = dataList.get(startIndex).getLow();
		for (int i = startIndex; i <= endIndex; ++i) {
			if (i < 0 || i >=getItemCount())
				continue;
			KLine kl = dataList.get(i);
			if (minValue > kl.getClose() && kl.getClose() > 0)
				minValue = kl.getClose();
			if (minValue > kl.getLow() && kl.getLow() > 0)
				minValue = kl.getLow();
			if (minValue > kl.getHigh() && kl.getHigh() > 0)
				minValue = kl.getHigh();
			if (minValue > kl.getOpen() && kl.getOpen() > 0)
				minValue = kl.getOpen();

			// minMaLine already skips zero lines; its result is also used only when positive.
			if (minMaLine(i) > 0 && minValue > minMaLine(i))
				minValue = minMaLine(i);
		}

		return minValue/priceScale;
	}

	/** 得到指定区间中指定移动平均线的最小值
	 *
	 * @param period 移动平均线的周期
	 */
	public final float getMinMaValue(int period, int startIndex, int endIndex) {
		//移动平均线从第period条数据起才有值
		startIndex = startIndex > (period-1) ? startIndex : (period-1);
		List<Float> values = getMaLine(period);
		if (values == null || startIndex < 0 || endIndex < 0
				|| endIndex > (values.size() - 1))
			return 0;
		if(startIndex > endIndex) startIndex = endIndex;//前面startIndex修改过可能超出范围
		float minValue = 0;
		for (int i = startIndex; i <= endIndex; ++i) {

			// Seeding from the first value in range rather than 0 lets real values win. Example:
			// period 10, startIndex 3, endIndex 20 raises the start to 9, the first filled entry,
			// and takes the minimum over entries 9 to 20.
			if( i == startIndex) minValue = values.get(i);
			else{
				float v = values.get(i);
				if (v < minValue)
					minValue = v;
			}
		}

		return minValue / priceScale;
	}


	/** 按蜡烛图记录对除权日及之后的K线反向复权
	 * @param b 除权数据的蜡烛图记录
	 */
	public final void applyCandleReverse(BlockTable b) {
		if (b == null)
			return;

		BlockEntry xdr = null;
		if (getRecord() != null)
			xdr = b.findBlock(getRecord());

		if (xdr == null)
			return;
		if (xdr.entries == null)
			return;

		//已复权过时需要从原始报文重新生成dataList，不能在复权后的数据上再复权
		if (adjusted) {
			try {
				packet = new KLinePacket(getRawBytes());
				dataList = ((KLinePacket) packet).getDataList();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}

		adjusted = true;
		Calendar cal = Calendar.getInstance();
		for (Candle entry : xdr.entries) {
			cal.setTimeInMillis(entry.time*1000L);
			long date = cal.get(Calendar.YEAR)*10000 + (cal.get(Calendar.MONTH)+1)*100 + cal.get(Calendar.DAY_OF_MONTH);   //yyyyMMdd的形式

			//只处理日期不早于第一条K线的记录
			if (date >= dataList.get(0).getDate()) {
				for (KLine kl : dataList) {
					// Bars on or after the entry date get the reverse formula; with several
					// entries, a bar after all of them is transformed once per entry, in stored
					// order.
					if (kl.getDate() >= date) {
						float alpha = entry.high + entry.open;
						float open = kl.getOpen();
						float ratio = 1.0f + alpha;
						kl.setOpen((int) (open * ratio - entry.low * priceScale * alpha + entry.close * priceScale));
						kl.setClose((int) (kl.getClose() * ratio - entry.low * priceScale * alpha + entry.close * priceScale));
						kl.setHigh((int) (kl.getHigh() * ratio - entry.low * priceScale * alpha + entry.close * priceScale));
						kl.setLow((int) (kl.getLow() * ratio - entry.low * priceScale * alpha + entry.close * priceScale));
					}
				}
			}
		}

		refreshIndicators();  //重算当前K线图的技术指标
	}

	/** 按除权记录对除权日及之后的K线反向复权
	 * @param b 除权数据
	 */
	public final void applyExRightsReverse(ExRightsResponse b) {
		if (b == null)
			return;

		ExRightsBlock xdr = null;
		if (getRecord() != null)
			xdr = b.findBlock(getRecord());

		if (xdr == null)
			return;
		if (xdr.entries == null)
			return;

		//已复权过时需要从原始报文重新生成dataList，不能在复权后的数据上再复权
		if (adjusted) {
			try {
				packet = new KLinePacket(getRawBytes());
				dataList = ((KLinePacket) packet).getDataList();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		adjusted = true;
		for (ExRightsRecord entry : xdr.entries) {
			long date = entry.volume;

			//只处理日期不早于第一条K线的记录
			if (date >= dataList.get(0).getDate()) {
				// Non-positive factors become 1. Factors compound across entries: a bar after two
				// entries with closes 1.1 and 1.2 ends up multiplied by about 1.32, truncated to
				// int after each step.
				float closeRate = entry.close;
				if(closeRate<=0) closeRate=1;
				for (KLine kl : dataList) {
					long d = kl.getDate();

					if (d >= date) {
						kl.setOpen((int)(kl.getOpen() * closeRate  ));
						kl.setClose((int)(kl.getClose() * closeRate));
						kl.setHigh((int)(kl.getHigh() * closeRate  ));
						kl.setLow((int)(kl.getLow() * closeRate  ));
					}
				}
			}

		}

		refreshIndicators();  //重算当前K线图的技术指标
	}


	/** 得到指定区间中的最大成交量
	 */
	public final float getMaxHigh(int startIndex, int endIndex) {
		// Scans bar volumes and skips indices outside the list, so an empty list or a reversed
		// range returns 0.
		float result = 0;
		for (int i = startIndex; i <= endIndex;++i) {
			if (i >= 0 && i < getItemCount()) {
				KLine kl = dataList.get(i);
				if (result < kl.getVolume())
				result = kl.getVolume();

			}
		}

		return result;
	}


	/** 得到指定区间中的最小成交量
	 */
	public final float getMinLow(int startIndex, int endIndex) {
		if (getItemCount() <= 0)
			return 0;

		// startIndex is clamped into the list, but endIndex is bounded only by the loop condition;
		// if it lies before startIndex, the result is just the start bar's volume.
		if (startIndex < 0)
			startIndex = 0;
		if (startIndex >= getItemCount())
			startIndex = getItemCount() - 1;

		float minValue = dataList.get(startIndex).getVolume();
		for (int i = startIndex; i <= endIndex && i < getItemCount(); ++i) {
			KLine kl = dataList.get(i);
			if (minValue > kl.getVolume())
				minValue = kl.getVolume();

		}

		return minValue;
	}


	public final void setIndex(int rScale) {
		request.setIndex(rScale);
	}


	public final void clearIndicators() {
		// Clears only the request; the indicator objects and dataList are not touched.
		request.clear();
	}


	/* 以下是数据的当前游标有效数据访问函数（根据游标位置进行定位） */

	/**得到当前游标处的时间
	* @return 当前游标处的时间
	*/
	public final long getCurrentVolume() {
		// Returns the bar time at rowIndex through getTimestamp, so 0 when the cursor is off the
		// list.
		return getTimestamp(rowIndex);
	}

	/** 得到当前游标处的开盘价
	 *
	 * @return 开盘价
	 */
	public final float getCurrentOpen() {
		// Like the other cursor getters, this returns 0 off the list and otherwise divides the
		// stored integer price by priceScale.
		if (rowIndex < 0 || rowIndex >= getItemCount())
			return 0;
		return dataList.get(rowIndex).getOpen()/priceScale;
	}

	/** 得到当前游标处的最高价
	 * @return 最高价
	 */
	public final float getCurrentHigh() {
		if (rowIndex < 0 || rowIndex >= getItemCount())
			return 0;
		return dataList.get(rowIndex).getHigh()/priceScale;
	}

	/** 得到当前游标处的最低价
	 *
	 * @return 最低价
	 */
	public final float getCurrentLow() {
		if (rowIndex < 0 || rowIndex >= getItemCount())
			return 0;
		return dataList.get(rowIndex).getLow()/priceScale;
	}


	/** 得到当前游标处的收盘价
	 */
	public final float getCurrentAverageVolume() {
		// The close at the cursor, divided by priceScale.
		return getVolumeAt(rowIndex);
	}

	/** 得到当前游标前一条的收盘价
	 */
	public final float getPreviousAverageVolume() {
		// At the first bar, rowIndex-1 is -1, so this returns 0.
		return getVolumeAt(rowIndex-1);
	}

	/** 得到当前游标前一条收盘价的格式化文本
	 */
	public final String getPreviousAverageText() {
		return priceFormat.format(getPreviousAverageVolume());
	}


	/** 得到当前游标所在K线的成交额
	 * @return 当前K线的成交额的string
	 */
	public final String getCurrentAmountText() {
		long amount = 0;
		if (rowIndex >= 0 && rowIndex < getItemCount()) {
			amount = dataList.get(rowIndex).getAmount();
			// The type is read from the packet header on each call; the amount is multiplied by
			// 100 only for codes whose bits under mask 0xf000 equal 0x1000 and whose low byte is
			// 0.
			int dataType = packet.getHeader().getFieldId().getType();

			//该类代码的成交额放大100倍
			if ((dataType & 0xf000) == 0x1000 && (dataType & 0x00ff) == 0)
				amount *= 100;
		}

		return String.valueOf(amount);
	}


	/** 得到当前游标所在K线的成交量
	 * @return 当前K线的成交量
	 */
	public final long getCurrentVolumeValue() {
		if (rowIndex < 0 || rowIndex >= getItemCount())
			return 0;
		return dataList.get(rowIndex).getVolume();
	}


	/* 数据的访问函数（可访问任意位置，而不仅是当前游标位置 ） */

	/**得到index处的时间
	*
	* @return index处的时间
	*/
	public final long getTimestamp(int index) {
		if (index < 0 || index >= getItemCount())
			return 0;
		return dataList.get(index).getTime();
	}

	/**得到index处的收盘价
	 */
	public final float getVolumeAt(int index) {
		if (index < 0 || index >= getItemCount())
			return 0;
		// Reads the close, not the volume, divided by priceScale.
		return dataList.get(index).getClose()/priceScale;
	}

	public final float getAmountAt(int index) {
		if (index < 0 || index >= getItemCount())
			return 0;
		// Reads the bar's average field, divided by priceScale.
		return dataList.get(index).getAverage()/priceScale;
	}


	/**
	 * 得到当前历史数据条数
	 */
	@Override
	public final int getItemCount() {
		// Every index-checked getter bounds against this, so a null list behaves like an empty
		// one.
		if (dataList == null)
			return 0;
		return dataList.size();
	}


	/** 得到当前游标处指定周期的移动平均线数值
	 * @param periodType 移动平均线的周期
	 * @return 指定周期在当前游标处的数值，没有时返回0
	 */
	public final float getMaValueAt(int periodType) {
		int index = rowIndex;
		// Same guards as maxMaLine, and then a lookup by period value as in getMaLine; the result
		// is divided by priceScale, and an unknown period gives 0.
		if (periods != null && periods.length > 0 && maLines != null && maLines.size() > 0 && index >= 0
				&& maLines.get(0) != null && index < maLines.get(0).size()) {
			for (int i = 0; i < periods.length && i < maLines.size(); ++i) {
				if (periodType == periods[i] && maLines.get(i) != null
						&& index >= 0 && index < maLines.get(i).size())
					return maLines.get(i).get(index)/priceScale;
			}
		}
		return 0;
	}


	/** 撤销复权处理：重新使用初始的行情字节流报文生成K线数据和技术指标
	 */
	public final void reloadData() {
		// Does nothing unless an adjustment has run; if decoding throws, dataList and the
		// indicators are left as they were.
		if (!adjusted)
			return;

		adjusted = false;
		try {
			packet = new KLinePacket(getRawBytes());
			dataList = ((KLinePacket) packet).getDataList();
			refreshIndicators();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/** 数据更新后刷新技术指标
	 */
	public final void refreshIndicators() {
		// A null or empty list leaves every indicator and maLines from the previous load
		// untouched.
		if (dataList == null || dataList.size() <= 0)
			return;

		updateKdj();
		updateMacd();
		updateMaLines();
		updateBuySell();
		updateStochastic();
		updatePsy();
		updateBias();
		updateBollinger();
		updateAverage();
		updateMomentum();
		updateUpDownVolume();
		updateObv();
		updateVolumeMa();
		updateDmi();
		updateDeviation();
	}


	/** 得到KDJ指标的计算源对象
	 *
	 * @return KDJ对象
	 */
	public final KdjIndicator getKdj() {
		return kdj;
	}


	/** 得到MACD指标的计算源对象
	 * @return MACD对象
	 */
	public final MacdIndicator getMacd() {
		return macd;
	}


	/** 得到买卖强弱指标的计算源对象
	 * @return 买卖强弱指标对象
	 */
	public final BuySellStrength getBuySellStrength() {
		return bs;
	}


	/** 得到超摆动指标的计算源对象
	 */
	public final Stochastic getStochastic() {
		return sto;
	}


	/** 得到PSY指标的计算源对象
	 */
	public final PsyLine getPsy() {
		return psy;
	}


	/** 打开解包时传给K线报文的标志 */
	public final void enableAdjust() {
		// Only later setRawData calls see this; the constructors pass their own flag to loadData.
		adjustPending = true;
	}
}
