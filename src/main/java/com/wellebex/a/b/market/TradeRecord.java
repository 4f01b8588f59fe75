/*
 * Decodes one trade-detail record: a 4-byte code, a 4-byte amount read through readUnsignedInt
 * into a long, then three 2-byte fields kind, level and side. StockFile reads these in sequence,
 * advancing by LENGTH.
 */
package com.wellebex.a.b.market;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;

// 成交细节记录，每条占16字节
public final class TradeRecord {
    /**
     * The fields read here add up to 14 bytes, so stepping by LENGTH skips the last 2 bytes of
     * each 16-byte record.
     */
    public static final short LENGTH = 16;

    private int code;
    private long amount;
    private short kind;
    private short level;
    private short side;

    public TradeRecord() {
    }

    /**
     * 依据byte数组以及偏移量构造成交记录实例
     *
     * @param data       字节数组
     * @param startIndex 偏移量
     */
    public TradeRecord(byte[] data, int startIndex) {
        // The reads cover startIndex through startIndex + 13, so the array must reach at least
        // that far.
        this.code = ByteConverter.readIntLe(data, startIndex);
        startIndex += 4;

        this.amount = LittleEndianReader.readUnsignedInt(data, startIndex);
        startIndex += 4;

        this.kind = ByteConverter.readShortLe(data, startIndex);
        startIndex += 2;

        this.level = ByteConverter.readShortLe(data, startIndex);
        startIndex += 2;

        this.side = ByteConverter.readShortLe(data, startIndex);
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setAmount(long amount) {
        this.amount = amount;
    }

    public final void setKind(short kind) {
        this.kind = kind;
    }

    public final long getAmount() {
        return amount;
    }

    public final void setLevel(short level) {
        this.level = level;
    }

    public final short getKind() {
        return kind;
    }

    public final void setSide(short side) {
        this.side = side;
    }
}
