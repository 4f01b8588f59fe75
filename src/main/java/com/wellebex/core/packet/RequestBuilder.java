/*
 * Combines several RequestPackets into one request. It writes a 16-byte header of type 0x8FFE, a
 * little-endian short packet count, one little-endian short length per packet, then each packet's
 * bytes in the order added. addPacket keeps count, the length list and totalLength current, so
 * toBytes can allocate its buffer in one step.
 */
package com.wellebex.core.packet;

import java.util.ArrayList;

public final class RequestBuilder {

	private FileHeader header;

	private ArrayList<RequestPacket> packets;

	/** 总包数 */
	private short count;

	/** 每个包的长度 */
	private ArrayList<Short> lengths;

	// 包的总长度
	private int totalLength;

	/**
	 * 初始化请求
	 */
	public RequestBuilder() {

		header = new FileHeader();
		header.setType(0x8FFE);
		packets = new ArrayList<RequestPacket>();
		count = 0;
		lengths = new ArrayList<Short>();
		// The running total starts at 20. Each addPacket adds 2 for its length entry plus the
		// packet size, so packets of 40 and 28 bytes give 20 + 42 + 30 = 92.
		totalLength = 20;
	}

	/**
	 * 将一个包添加到请求中
	 * 
	 * @param reqPacket
	 *            请求包
	 */
	public final void addPacket(final RequestPacket reqPacket) {
		packets.add(reqPacket);

		count++;
		// A size above 32767 turns negative in the cast, and that negative value is both written
		// to the length list and added to totalLength.
		short len = (short) reqPacket.size();
		totalLength += 2; // 2为报文的长度
		lengths.add(len);
		totalLength += len;
	}

	/**
	 * 获取整个包的字节数组
	 * 
	 * @return
	 * @throws Exception 
	 */
	public final byte[] toBytes() throws Exception {

		if (packets.size() <= 0) {
			throw new Exception("AskData is not initialized.");
		}
		if (count <= 0) {
			count = (short) packets.size();
			for (int i = 0; i < packets.size(); i++) {
				RequestPacket item = packets.get(i);
				totalLength += item.size();
			}
		}
		byte[] result = new byte[totalLength];

		// 文件头
		byte[] temp = header.toBytes();
		System.arraycopy(temp, 0, result, 0, 16);
		result[16] = (byte) (count & 0xff);
		result[17] = (byte) ((count >> 8) & 0xff);

		// 长度区
		int index = 18;
		for (int i = 0; i < lengths.size(); i++) {
			short data = (lengths.get(i));
			result[index++] = (byte) (data & 0xff);
			result[index++] = (byte) ((data >> 8) & 0xff);
		}

		// 包
		for (int i = 0; i < packets.size(); i++) {
			RequestPacket item = packets.get(i);
			temp = item.toBytes();
			System.arraycopy(temp, 0, result, index, item.size());
			index += item.size();
		}
		return result;
	}
}
