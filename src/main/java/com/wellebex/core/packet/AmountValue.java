package com.wellebex.core.packet;

import com.wellebex.cache.bytes.ByteConverter;

import java.io.UnsupportedEncodingException;

/**
 * Field 117 of a quote row: the contract of an option. Layout (little-endian): a 2-byte length of
 * what follows, the name and the code (each a 1-byte length and UTF-8 bytes), then the contract
 * unit, the price (scaled like quote prices), the start date and the end date (yyyyMMdd), 4 bytes
 * each.
 */
public final class AmountValue {
	private String name;
	private String code;
	private int contractUnit;
	private int price;
	private int startDate;
	private int endDate;

	public AmountValue(byte[] data, int pos) {
		pos += 2;
		name = readText(data, pos);
		pos += 1 + (data[pos] & 0xff);
		code = readText(data, pos);
		pos += 1 + (data[pos] & 0xff);
		contractUnit = ByteConverter.readIntLe(data, pos);
		price = ByteConverter.readIntLe(data, pos + 4);
		startDate = ByteConverter.readIntLe(data, pos + 8);
		endDate = ByteConverter.readIntLe(data, pos + 12);
	}

	private static String readText(byte[] data, int pos) {
		try {
			return new String(data, pos + 1, data[pos] & 0xff, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public int getContractUnit() {
		return contractUnit;
	}

	public float getPrice() {
		return price;
	}

	public int getStartDate() {
		return startDate;
	}

	public int getEndDate() {
		return endDate;
	}
}
