/*
 * Query message fixed to function 5011; all its behaviour is inherited from DdxQuery.
 */
package com.wellebex.chart.indicator;

/**
 * 功能号5011的查询报文单元
 */

public final class SimpleReport extends DdxQuery {

	public SimpleReport() {
		super(5011);
	}

	/**
	 * 指定原始报文来创建对象
	 * 
	 * @param rawData
	 *            报文字节码
	 */
	public SimpleReport(byte[] rawData) {
		super(rawData, 5011);
	}
}
