/*
 * Holds the settings of one chart: the ratio, type, host quote, number formatter, label, unit,
 * width, height, step, count and index. It is a plain mutable bean whose setters store values
 * unchecked and whose getters return them as set. Numeric fields start at zero and object fields
 * start at null.
 */
package com.wellebex.winner.cache;

import java.text.DecimalFormat;

public final class ChartConfig
{
	public final float getRatio() {
		return ratio;
	}

	public final void setRatio(float ratio) {
		this.ratio = ratio;
	}

	private float ratio;
	private int type;
	private SecurityQuote host;
	/**
	 * Null until setFormatter is called, so callers of getFormatter must set it first or handle
	 * null.
	 */
	private DecimalFormat formatter;
	public final void setType(int type) {
		this.type = type;
	}

	public final void setHost(SecurityQuote host) {
		this.host = host;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setFormatter(DecimalFormat formatter) {
		this.formatter = formatter;
	}

	public final DecimalFormat getFormatter() {
		return formatter;
	}

	public final void setWidth(float width) {
		this.width = width;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	private String label;
	private String unit;
	
	private float width;
	private float height;
	private float step;
	private int count;

	/**
	 * Starts at 0; setIndex accepts any value, including negatives or values past count.
	 */
	private int index;

	public final void setUnit(String unit) {
		this.unit = unit;
	}

	public final int getType() {
		return type;
	}

	public final void setHeight(float height) {
		this.height = height;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final int getCount() {
		return count;
	}

	public final void setStep(float step) {
		this.step = step;
	}

	public final int getIndex() {
		return index;
	}

	public final SecurityQuote getHost() {
		return host;
	}

	public final float getWidth() {
		return width;
	}

	public final float getHeight() {
		return height;
	}

	public final float getStep() {
		return step;
	}

	public final String getLabel() {
		return label;
	}

	public final String getUnit()
	{
		return unit;
	}
	
}
