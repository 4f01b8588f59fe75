/*
 * Describes the adjustable lines of one chart indicator. Each line has a key and a unit label
 * shown next to its parameter. The only way to get an instance is the create factory, which
 * switches on the indicator type name and fills two parallel lists. Entry i of the units list
 * labels entry i of the lineKeys list. Unknown names yield null instead of an instance.
 */
package com.wellebex.winner.cache;

import java.util.ArrayList;
import java.util.List;

public final class IndicatorConfig {
	/**
	 * Package-private, so classes in the cache package can read these directly as well as through
	 * the getters.
	 */
	String name;
	List<String> lineKeys;
	List<String> units;

	/**
	 * Private: instances come only from create, which keeps the two lists the same length.
	 */
	private IndicatorConfig(String name, List<String> lineKeys,
			List<String> units) {
		super();
		this.name = name;
		this.lineKeys = lineKeys;
		this.units = units;
	}

	/**
	 * Matching is exact and case-sensitive, so "macd" returns null. A null typeName throws
	 * NullPointerException. The name argument is stored unchanged as the display name.
	 */
	public static IndicatorConfig create(String typeName, String name) {
		IndicatorConfig indicatorConfig;
		if (typeName.equals("MACD")) {
			List<String> lineKeys = new ArrayList<String>(3);
			lineKeys.add("kline_index_macd1");
			lineKeys.add("kline_index_macd2");
			lineKeys.add("kline_index_macd3");
			List<String> units = new ArrayList<String>(3);
			// MACD's three lines are labelled short term, long term and parameter M, in the same
			// order as the keys above.
			units.add("短期");
			units.add("长期");
			units.add("参数M");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("RSI")) {
			List<String> lineKeys = new ArrayList<String>(3);
			lineKeys.add("kline_index_rsi1");
			lineKeys.add("kline_index_rsi2");
			lineKeys.add("kline_index_rsi3");
			List<String> units = new ArrayList<String>(3);
			// RSI, KDJ, BIAS, VOL and DMA label all three of their lines with the day unit.
			units.add("日");
			units.add("日");
			units.add("日");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("WR")) {
			List<String> lineKeys = new ArrayList<String>(2);
			lineKeys.add("kline_index_wr1");
			lineKeys.add("kline_index_wr2");
			List<String> units = new ArrayList<String>(2);
			units.add("短期");
			units.add("长期");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("KDJ")) {
			List<String> lineKeys = new ArrayList<String>(3);
			lineKeys.add("kline_index_kdj1");
			lineKeys.add("kline_index_kdj2");
			lineKeys.add("kline_index_kdj3");
			List<String> units = new ArrayList<String>(3);
			units.add("日");
			units.add("日");
			units.add("日");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("PSY")) {
			List<String> lineKeys = new ArrayList<String>(2);
			lineKeys.add("kline_index_psy1");
			lineKeys.add("kline_index_psy2");
			List<String> units = new ArrayList<String>(2);
			units.add("参数N");
			units.add("参数M");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("BIAS")) {
			List<String> lineKeys = new ArrayList<String>(3);
			lineKeys.add("kline_index_bias1");
			lineKeys.add("kline_index_bias2");
			lineKeys.add("kline_index_bias3");
			List<String> units = new ArrayList<String>(3);
			units.add("日");
			units.add("日");
			units.add("日");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("BOLL")) {
			List<String> lineKeys = new ArrayList<String>(2);
			lineKeys.add("kline_index_boll1");
			lineKeys.add("kline_index_boll2");
			List<String> units = new ArrayList<String>(2);
			units.add("日");
			// BOLL's second line is labelled as a width rather than a day count.
			units.add("宽度");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("DMA")) {
			List<String> lineKeys = new ArrayList<String>(2);
			lineKeys.add("kline_index_dma1");
			lineKeys.add("kline_index_dma2");
			lineKeys.add("kline_index_dma3");
			// The capacity is only an initial size; DMA still ends up with three keys and three
			// units.
			List<String> units = new ArrayList<String>(2);
			units.add("日");
			units.add("日");
			units.add("日");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("VR")) {
			// VR and CCI each have a single line.
			List<String> lineKeys = new ArrayList<String>(1);
			lineKeys.add("kline_index_vr1");

			List<String> units = new ArrayList<String>(1);
			units.add("日");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("VOL")) {
			List<String> lineKeys = new ArrayList<String>(3);
			lineKeys.add("kline_index_volhs1");
			lineKeys.add("kline_index_volhs2");
			lineKeys.add("kline_index_volhs3");
			List<String> units = new ArrayList<String>(3);
			units.add("日");
			units.add("日");
			units.add("日");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else if (typeName.equals("DMI")) {
			List<String> lineKeys = new ArrayList<String>(2);
			lineKeys.add("kline_index_dmi1");
			lineKeys.add("kline_index_dmi2");
			List<String> units = new ArrayList<String>(2);
			units.add("日");
			// DMI's second line is labelled with the generic parameter label.
			units.add("参数");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		}else if (typeName.equals("CCI")) {
			List<String> lineKeys = new ArrayList<String>(1);
			lineKeys.add("kline_index_cci1");
			List<String> units = new ArrayList<String>(1);
			units.add("日");
			indicatorConfig = new IndicatorConfig(name, lineKeys, units);
		} else {
			// Any type name not listed above gets null, so callers must check before using the
			// result.
			indicatorConfig = null;
		}
		return indicatorConfig;
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @return the lineKeys
	 */
	public final List<String> getLineKeys() {
		// Returns the internal list itself, so changes made by a caller alter this config.
		return lineKeys;
	}

	/**
	 * @return the units
	 */
	public final List<String> getUnits() {
		return units;
	}
}
