/*
 * Decodes one 24-byte tick: a 2-byte code, single-byte flag and type fields, then five 4-byte
 * values for open, close, low, high and volume, each widened into a long. TickFile and
 * TickIndexFile later rewrite the close as a delta through setClosePrice.
 */
package com.wellebex.a.b.tick;

import com.wellebex.cache.bytes.ByteConverter;

/**
 * 分笔记录，固定24字节
 */
public final class TickEntry {
    public static final int LENGTH = 24;
    private short code;
    private byte flag;
    @SuppressWarnings("unused")
    private byte type;
    private long openPrice;
    private long closePrice;
    private long lowPrice;
    private long highPrice;
    private long volume;

    public TickEntry(byte[] data, int offset) {
        code = ByteConverter.readShortLe(data, offset);
        offset += 2;

        flag = data[offset++];
        type = data[offset++];

        openPrice = ByteConverter.readIntLe(data, offset);
        offset += 4;

        closePrice = ByteConverter.readIntLe(data, offset);
        offset += 4;

        lowPrice = ByteConverter.readIntLe(data, offset);
        offset += 4;

        highPrice = ByteConverter.readIntLe(data, offset);
        // flag is overwritten with 1 whenever open exceeds high, for example open 105 and high
        // 100; otherwise it keeps byte 2 of the entry.
        if (openPrice > highPrice) {
            flag = 1;
        }
        offset += 4;

        volume = ByteConverter.readIntLe(data, offset);
    }

    public final short getCode() {
        return code;
    }

    public final void setClosePrice(long price) {
        closePrice = price;
    }

    public final long getOpenPrice() {
        return openPrice;
    }

    public final long getClosePrice() {
        return closePrice;
    }

    public final long getLowPrice() {
        return lowPrice;
    }

    public final long getHighPrice() {
        return highPrice;
    }
}
