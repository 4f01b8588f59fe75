package com.http.data;

/**
 * 数据包的字段定义：类型、长度、记录内偏移，以及文本区里的名称和说明
 */
public final class PacketField {
	/** 每个字段定义在包中占的字节数：类型、长度、偏移各4字节 */
	public static final int ENTRY_SIZE = 12;

	public String name;
	public int type;
	public int size;
	public int offset;
	public String description;
	/** 说明文本是否为双字节编码 */
	public boolean wide;
}
