/*
 * Reads a book header at fixed offsets: a count at byte 16, a value at 20, a QuotePacket for the
 * security from 24, and a flag at 136.
 */
package com.wellebex.a.b.market;

import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.message.QuotePacket;
import com.wellebex.cache.bytes.ByteConverter;

public final class HeaderInfo {
    private int count;
    private long value;
    private QuotePacket security; // 证券的详细信息
    @SuppressWarnings("unused")
    private short flag;

    /**
     * 依据 byte数组构造盘口信息
     *
     * @param data  字节包
     * @param id    字段标识
     * @throws Exception 解析盘口信息中间过程出现产生异常
     */
    public HeaderInfo(byte[] data, FieldId id) throws Exception {
        // Offsets are absolute, so the start that BookFile receives does not shift this header.
        int offset = 16;

        this.count = ByteConverter.readIntLe(data, offset);
        offset += 4;

        // The int read widens into the long field, so getValue stays within the int range.
        this.value = ByteConverter.readIntLe(data, offset);
        offset += 4;

        this.security = QuotePacket.parse(id, data, offset, false);
        this.flag = ByteConverter.readShortLe(data, 136);
    }

    public final long getCount() {
        return count;
    }

    public final long getValue() {
        return value;
    }

    public final QuotePacket getSecurity() {
        return security;
    }

}
