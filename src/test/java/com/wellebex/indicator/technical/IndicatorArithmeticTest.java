package com.wellebex.indicator.technical;

import static org.junit.Assert.assertEquals;

import com.wellebex.quote.model.kline.KLine;

import android.app.Application;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each technical indicator on five bars, with short periods so the values can be worked out by
 * hand (the working is in the comments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorArithmeticTest {
	private static final float EPS = 1e-3f;

	/** open, high, low, close, volume */
	private static final int[][] SERIES = {
			{ 10, 12, 9, 11, 100 },
			{ 11, 13, 10, 12, 200 },
			{ 12, 12, 8, 9, 300 },
			{ 9, 11, 8, 10, 400 },
			{ 10, 14, 10, 13, 500 } };

	static List<KLine> bars() {
		List<KLine> list = new ArrayList<KLine>();
		for (int i = 0; i < SERIES.length; i++) {
			int[] b = SERIES[i];
			ByteBuffer buf = ByteBuffer.allocate(KLine.LENGTH).order(ByteOrder.LITTLE_ENDIAN);
			buf.putInt(20240101 + i).putInt(0).putInt(b[0]).putInt(b[1]).putInt(b[2]).putInt(b[3])
					.putInt(b[4]).putInt(b[4] * b[3]).putInt(b[3]);
			list.add(new KLine(buf.array(), 0));
		}
		return list;
	}

	@After
	public void restoreDefaultPeriods() {
		AverageIndicator.setPeriods(new int[] { 10, 50, 10 });
		BiasIndicator.setPeriods(new int[] { 6, 12, 24 });
		BollingerIndicator.setPeriods(new int[] { 20, 2 });
		BuySellStrength.setPeriods(new int[] { 6, 12, 24 });
		DeviationIndicator.setPeriods(new int[] { 14 });
		DmiIndicator.setPeriods(new int[] { 14, 6 });
		KdjIndicator.setPeriods(new int[] { 9, 3, 3 });
		MacdIndicator.setPeriods(new int[] { 12, 26, 9 });
		PsyLine.setPeriods(new int[] { 12, 6 });
		Stochastic.setPeriods(new int[] { 14, 28 });
		UpDownVolumeRatio.setPeriods(new int[] { 24 });
		VolumeMa.setPeriods(new int[] { 5, 10, 20 });
	}

	@Test
	public void movingAverageDifferenceAndItsSignal() {
		AverageIndicator.setPeriods(new int[] { 2, 3, 2 });
		AverageIndicator avg = new AverageIndicator(bars());
		avg.setScale(1f);
		avg.setBars(bars());
		// bar 3: short (9+10)/2 = 9.5, mid (12+9+10)/3 = 10.333 -> -0.833;
		// signal (value1 0 + value3) / 2 over the last two values = -0.5
		assertEquals(-0.8333f, avg.getValue(3), EPS);
		assertEquals(-0.5f, avg.getSignal(3), EPS);
	}

	@Test
	public void biasIsTheCloseAgainstItsAverageInPercent() {
		BiasIndicator.setPeriods(new int[] { 2, 3, 4 });
		BiasIndicator bias = new BiasIndicator(bars());
		// (12 - 11.5) * 100 / 11.5 and (9 - 32/3) * 100 / (32/3)
		assertEquals(4.3478f, bias.valueAt(2, 1), EPS);
		assertEquals(-15.625f, bias.valueAt(3, 2), EPS);
	}

	@Test
	public void bollingerMiddleIsTheMovingAverageIncludingTheFirstBar() {
		BollingerIndicator.setPeriods(new int[] { 3, 2 });
		BollingerIndicator boll = new BollingerIndicator(bars());
		// bar 1: (11+12)/2, spread sqrt((11-11.5)^2 / 1) = 0.5, bands at 2 spreads
		assertEquals(11.5f, boll.middleAt(1), EPS);
		assertEquals(12.5f, boll.upperAt(1), EPS);
		assertEquals(10.5f, boll.lowerAt(1), EPS);
		// bar 3 slides: (12+9+10)/3; spread over bars 0..2 = sqrt(5/3)
		assertEquals(10.3333f, boll.middleAt(3), EPS);
		assertEquals(12.9153f, boll.upperAt(3), EPS);
	}

	@Test
	public void buySellStrengthAveragesThenSmoothsTheMoves() {
		BuySellStrength.setPeriods(new int[] { 2, 3, 4 });
		BuySellStrength rsi = new BuySellStrength(bars());
		// moves -1, 1, -3, 1, 3. Bar 2: rises 1/2, falls 3/2 -> 25.
		assertEquals(25f, rsi.getValueAt(2, 2), EPS);
		// bar 3: (0.5 + 1)/2 = 0.75 vs 1.5/2 = 0.75; bar 4: (0.75 + 3)/2 vs 0.75/2 -> 83.33
		assertEquals(50f, rsi.getValueAt(2, 3), EPS);
		assertEquals(83.333f, rsi.getValueAt(2, 4), EPS);
	}

	@Test
	public void deviationScalesTheTypicalPriceByItsMeanDeviation() {
		DeviationIndicator.setPeriods(new int[] { 3 });
		DeviationIndicator cci = new DeviationIndicator(bars());
		// typical prices 10, 11, 9, 9, 12. Bar 1: (11 - 10.5) / (0.5/2) / 0.015
		assertEquals(133.333f, cci.valueAt(1), 0.01f);
		// bar 3: average (11+9+9)/3, mean deviation (0.5+1+0.667)/3
		assertEquals(-61.538f, cci.valueAt(3), 0.01f);
	}

	@Test
	public void dmiLinesAndAdx() {
		DmiIndicator.setPeriods(new int[] { 3, 2 });
		DmiIndicator dmi = new DmiIndicator(bars());
		// +DM 1, -DM 2, true ranges 3 and 4 over bars 1..2
		assertEquals(14.2857f, dmi.getPlusDi(2), EPS);
		assertEquals(28.5714f, dmi.getMinusDi(2), EPS);
		// DX 100 then 33.33, ADX over 2 = 66.67; ADXR (66.67 + 0) / 2
		assertEquals(66.667f, dmi.getAdx(2), EPS);
		assertEquals(33.333f, dmi.getAdxr(2), EPS);
	}

	@Test
	public void dmiAdxrDuringWarmUpIsTheMeanOfTwoAdx() {
		DmiIndicator.setPeriods(new int[] { 3, 3 });
		DmiIndicator dmi = new DmiIndicator(bars());
		// ADX (0 + 100) / 2 = 50 at bar 1, (0 + 100 + 33.33) / 3 = 44.44 at bar 2; ADXR their mean
		assertEquals(47.222f, dmi.getAdxr(2), EPS);
	}

	@Test
	public void kdjSmoothsTheRsv() {
		KdjIndicator.setPeriods(new int[] { 3, 3, 3 });
		KdjIndicator kdj = new KdjIndicator(bars());
		// RSV 66.67, 75, 20; K = (rsv + 2K')/3, D = (K + 2D')/3, J = 3K - 2D
		assertEquals(52.963f, kdj.getK(2), EPS);
		assertEquals(62.716f, kdj.getD(2), EPS);
		assertEquals(33.457f, kdj.getJ(2), EPS);
	}

	@Test
	public void macdDiffDeaAndHistogram() {
		MacdIndicator.setPeriods(new int[] { 2, 3, 2 });
		MacdIndicator macd = new MacdIndicator(bars());
		macd.setScale(1f);
		macd.setBars(bars());
		// EMA2 11, 11.667, 9.889; EMA3 11, 11.5, 10.25
		assertEquals(-0.3611f, macd.getDiff(2), EPS);
		assertEquals(-0.2037f, macd.getDea(2), EPS);
		assertEquals(-0.3148f, macd.getHistogram(2), EPS);
	}

	@Test
	public void momentumAccumulatesTheSwingIndex() {
		MomentumIndicator asi = new MomentumIndicator(bars());
		// bar 1 adds 2 * (2.5 * 0.016 / 4.5), bar 2 adds 4 * (-3.5 * 0.016 / 4.5)
		assertEquals(0.017778f, asi.valueAt(1), 1e-5f);
		assertEquals(-0.032f, asi.valueAt(2), 1e-5f);
		assertEquals(-0.0071111f, asi.averageAt(2), 1e-5f);
	}

	@Test
	public void obvAddsVolumeOnRisesAndTakesItOnFalls() {
		ObvIndicator obv = new ObvIndicator(bars());
		assertEquals(0f, obv.getObv(2), EPS);
		assertEquals(900f, obv.getObv(4), EPS);
	}

	@Test
	public void psyCountsRisingCloses() {
		PsyLine.setPeriods(new int[] { 3, 2 });
		PsyLine psy = new PsyLine(bars());
		// bar 3: rises 11->12 and 9->10 out of 3, in whole percent
		assertEquals(66f, psy.getRatio(3), EPS);
		assertEquals(49.5f, psy.getMa(3), EPS);
	}

	@Test
	public void williamsPlacesTheCloseBelowTheHigh() {
		Stochastic.setPeriods(new int[] { 3, 4 });
		Stochastic wr = new Stochastic(bars());
		// bars 0..2: high 13, low 8, close 9 -> 100 * (13 - 9) / 5
		assertEquals(80f, wr.getValueAt(3, 2), EPS);
	}

	@Test
	public void volumeRatioOverASlidingWindow() {
		UpDownVolumeRatio.setPeriods(new int[] { 3 });
		UpDownVolumeRatio vr = new UpDownVolumeRatio(bars());
		// bar 2: up 200, down 300, flat 100 (bar 0) -> 250 / 350
		assertEquals(71.4286f, vr.getValue(2), EPS);
		// bars 1..3: up 600, down 300 -> 200; bars 2..4: up 900, down 300 -> 300
		assertEquals(200f, vr.getValue(3), EPS);
		assertEquals(300f, vr.getValue(4), EPS);
	}

	@Test
	public void volumeMovingAverage() {
		VolumeMa.setPeriods(new int[] { 2, 3, 4 });
		VolumeMa ma = new VolumeMa(bars());
		assertEquals(100f, ma.getValueAt(2, 0), EPS);
		assertEquals(450f, ma.getValueAt(2, 4), EPS);
		assertEquals(400f, ma.getValueAt(3, 4), EPS);
	}
}
