/*
 * Builds a request from a FieldId header and a timestamp: toBytes copies the first 8 header bytes,
 * then writes the timestamp's low bytes in little-endian order. setHeader must be called first;
 * with a null header, toBytes throws NullPointerException.
 */
package com.wellebex.a.b.market;

import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

/**
 * 根据时间戳请求的请求包参数，装配后可转化为16byte
 */
public final class TimestampRequest
        implements ByteSerializable {

    private FieldId header;
    private long stamp;

    public final void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public final void setHeader(FieldId header) {
        this.header = header;
    }

    @Override
    public final byte[] toBytes() {
        byte[] result = new byte[16];

        // header
        byte[] headerBytes = header.toBytes();
        System.arraycopy(headerBytes, 0, result, 0, 8);

        // time stamp
        long jtimestamp = stamp;

        // 将long型转换为字节数组
        byte[] readBuffer = new byte[8];
        // The loop emits the lowest byte first; stamp 0x0102030405 gives 05 04 03 02 01 00 00 00,
        // and 05 04 03 02 land at bytes 8 to 11.
        for (int i = 0; i < 8 - 1; i++) {
            // byte为8位，(0xFF & n)用来取低8位
            readBuffer[i] = (byte) (0xFF & jtimestamp);

            // 一个字节(byte) 8个比特(bit)
            jtimestamp = jtimestamp >> 8;
        }
        // 移动最高字节到对应数组位置
        readBuffer[8 - 1] = (byte) (0xFF & jtimestamp);

        // 只写入低4个字节
        System.arraycopy(readBuffer, 0, result, 8, 4);

        // Bits above 32 are dropped, and bytes 12 to 15 stay zero. getLength() reports 16 to match.
        return result;
    }

    @Override
    public final int getLength() {
        return 16;
    }
}
