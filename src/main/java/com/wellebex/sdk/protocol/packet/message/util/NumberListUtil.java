/*
 * Static helpers for numeric lists and field types. getScale maps a field's type bits to a
 * multiplier of 1, 10 or 100. The range functions clamp the requested rows into the list, skip
 * entries that are not a Number, and return either a list element or the integer 0. isNearZero
 * tests a float against a band of plus or minus 0.001.
 */
package com.wellebex.sdk.protocol.packet.message.util;

import com.wellebex.core.packet.FieldId;

import java.util.List;

/**
 * 数值列表工具
 */
public final class NumberListUtil {
	/**
	 * <pre>
	 * 获取字段的小数倍数
	 * </pre>
	 * 
	 * @param fid 字段
	 * @return int 小数倍数
	 */
	public static int getScale(FieldId fid) {
		if (fid == null)
			return 1;

		// Example: type 0x1003 has top nibble 0x1000 and low byte 3, giving 10; 0x1000 gives 1 and
		// 0x1002 gives 100.
		if (0x1000 == (fid.getType() & 0xf000)) {
			int scale = 1;
			if ((fid.getType() & 0xff) == 0) {
				scale = 1;
			} else if (3 == (fid.getType() & 0xff)) {
				scale = 10;
			} else {
				scale = 100;
			}
			return scale;

		} else if ((fid.getType() & 0xff00) == 0x3300) {
			int scale = 1;
			if ((fid.getType() & 0xff) == 0) {
				scale = 1;
			} else if (0x3000 == (fid.getType() & 0xf000)) {
				scale = 1;
			} else {
				scale = 100;
			}
			return scale;
		} else {
			return 1;
		}
	}

	/**
	 * 在区域范围内获取数值的最大值
	 * 
	 * @param startRow 开始行
	 * @param endRow 结束行
	 * @return 最大值
	 */
	public static Number maxInRange(List<?> data, int startRow, int endRow) {
		Number max = 0;

		if (data == null || data.isEmpty())
			return 0;

		// Example with a list of size 4: startRow -2 and endRow 9 become 0 and 3. With startRow 5
		// and endRow 2, start drops to 2, so only row 2 is read.
		if (startRow < 0)
			startRow = 0;
		if (endRow < 0 || endRow >= data.size())
			endRow = data.size() - 1;
		if (startRow > endRow)
			startRow = endRow;

		// Because the running maximum starts at 0, a range holding only negative numbers returns
		// 0.
		max = 0;
		for (int i = startRow; i < data.size() && i <= endRow; i++) {
			Object obj = data.get(i);
			if (obj instanceof Number) {
				Number cell = (Number) obj;
				if (cell.doubleValue() > max.doubleValue()) {
					max = cell;
				}
			}
		}

		return max;
	}

	public static boolean isNearZero(float value) {
		// Both bounds are strict, so 0.0005 gives true but 0.001 and -0.001 give false.
		return (value < 0.001F) && (value > -0.001F);
	}

	/**
	 * 在区域范围内获取数值的最小值
	 * 
	 * @param startRow
	 *            开始行
	 * @param endRow
	 *            结束行
	 * @return 最小值
	 */
	public static Number minInRange(List<?> data, int startRow, int endRow) {
		Number min = 0;

		if (data == null || data.size() <= 0)
			return 0;

		if (startRow < 0)
			startRow = 0;
		if (endRow < 0 || endRow >= data.size())
			endRow = data.size() - 1;
		if (startRow > endRow)
			startRow = endRow;

		// If the first cell of the range is not a Number, the result is 0 even when later cells
		// are numbers.
		if (!(data.get(startRow) instanceof Number))
			return 0;
		min = (Number) data.get(startRow);

		for (int i = startRow; i < data.size() && i <= endRow; i++) {
			Object obj = data.get(i);
			if (obj instanceof Number) {
				Number cell = (Number) obj;
				if (cell.doubleValue() < min.doubleValue()) {
					min = cell;
				}
			}
		}

		return min;
	}

	/**
	 * 在区域范围内获取数值的最小正值
	 * 
	 * @param startRow 开始行
	 * @param endRow 结束行
	 * @return 最小正值
	 */
	public static Number minPositiveInRange(List<?> data, int startRow, int endRow) {
		Number minPositive = 0;

		if (data == null || data.size() <= 0)
			return 0;

		if (startRow < 0)
			startRow = 0;
		if (endRow < 0 || endRow >= data.size())
			endRow = data.size() - 1;
		if (startRow > endRow)
			startRow = endRow;

		if (!(data.get(startRow) instanceof Number))
			return 0;
		// Seeding with the first cell means a range with no positive value returns that cell: [-2,
		// -1] returns -2, while [-1, 0, 5, 3] returns 3.
		minPositive = (Number) data.get(startRow);

		for (int i = startRow; i < data.size() && i <= endRow; i++) {
			Object obj = data.get(i);
			if (obj instanceof Number) {
				Number cell = (Number) obj;
				if (cell.doubleValue() > 0) {
					// A value of 0 or below means nothing has been found yet, so the first positive
					// cell replaces a zero or negative seed.
					if (minPositive.doubleValue() <= 0 || cell.doubleValue() < minPositive.doubleValue()) {
						minPositive = cell;
					}
				}
			}
		}

		return minPositive;
	}
}
