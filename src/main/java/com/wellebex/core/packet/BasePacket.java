package com.wellebex.core.packet;

public class BasePacket {

	protected FileHeader header;

	protected byte[] data = null;

	public BasePacket() {
	}

	/**
	 * 创建一个只含新文件头的包
	 * 
	 * @param firstLen
	 *            未使用
	 */
	public BasePacket(final byte firstLen) {
		header = new FileHeader();
		header.setType(0);
	}

	/**
	 * 构造函数
	 * 
	 * @param ptrData
	 *            指向数据的指针
	 */
	public BasePacket(final byte[] ptrData) {
		this(ptrData, (byte) 0);
	}

	/**
	 * 构造函数
	 * 
	 * @param ptrData
	 *            指向数据的指针
	 * @param datalen
	 *            未使用
	 */
	public BasePacket(final byte[] ptrData, final byte datalen) {
		super();
		if (ptrData == null || ptrData.length < 16) {
			return;
		}
		header = new FileHeader(ptrData, (byte) 0);
		data = ptrData;
	}

	/**
	 * 取得文件头
	 * 
	 * @return
	 */
	public final FileHeader getHeader() {
		return header;
	}

	/**
	 * 获得原始数据
	 * 
	 * @return
	 */
	public byte[] getData() {
		return data;
	}
}
