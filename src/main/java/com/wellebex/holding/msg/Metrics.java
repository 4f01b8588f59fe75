/*
 * Decodes one fixed-layout record of a SeriesTable. It reads eight 4-byte little-endian values
 * into long fields: open, high, low, close, amount, volume, turnover and open interest. These are
 * followed by four pairs, each a one-byte kind and a 4-byte little-endian int length. The
 * constructor therefore reads 8×4 + 4×5 = 52 bytes from pos. flags does not come from these bytes;
 * SeriesTable sets it to the record stride after construction. Only some of the parsed fields have
 * getters.
 */
package com.wellebex.holding.msg;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;

public final class Metrics {
    private long open;
    private long high;
    private long low;
    private long close;
    private long amount;
    private byte kindA;
    private int lengthA;
    private byte kindB;
    private int lengthB;
    private byte kindC;
    private int lengthC;
    private byte kindD;
    private int lengthD;
    private long volume;
    private long turnover;
    private long openInterest;
    private int flags;

    public Metrics(final byte[] data, int pos) {
        // The volume, turnover and open-interest values follow amount directly, ahead of the
        // kind/length pairs, so the field order here matches the byte order, not the declaration
        // order.
        this.open = LittleEndianReader.readUnsignedInt(data, pos);
        pos += 4;
        this.high = LittleEndianReader.readUnsignedInt(data, pos);
        pos += 4;
        this.low = LittleEndianReader.readUnsignedInt(data, pos);
        pos += 4;
        this.close = LittleEndianReader.readUnsignedInt(data, pos);
        pos += 4;
        this.amount = LittleEndianReader.readUnsignedInt(data, pos);
        pos += 4;
        this.volume = LittleEndianReader.readUnsignedInt(data, pos);
        pos += 4;
        this.turnover = LittleEndianReader.readUnsignedInt(data, pos);
        pos += 4;
        this.openInterest = LittleEndianReader.readUnsignedInt(data, pos);
        pos += 4;
        // Each kind/length pair takes 5 bytes: the kind byte first, then the length.
        this.kindA = data[pos];
        pos += 1;
        this.lengthA = ByteConverter.readIntLe(data, pos);
        pos += 4;
        this.kindB = data[pos];
        pos += 1;
        this.lengthB = ByteConverter.readIntLe(data, pos);
        pos += 4;
        this.kindC = data[pos];
        pos += 1;
        this.lengthC = ByteConverter.readIntLe(data, pos);
        pos += 4;
        this.kindD = data[pos];
        pos += 1;
        this.lengthD = ByteConverter.readIntLe(data, pos);
    }

    /**
     * Holds the per-record stride that SeriesTable stores and then uses to advance to the next
     * record.
     */
    public final int getFlags() {
        return this.flags;
    }

    public final void setFlags(final int fs) {
        this.flags = fs;
    }

    public final long getOpen() {
        return this.open;
    }

    public final long getHigh() {
        return this.high;
    }

    public final long getLow() {
        return this.low;
    }

    public final long getClose() {
        return this.close;
    }

    public final long getAmount() {
        return this.amount;
    }

    public final byte getKindB() {
        return this.kindB;
    }

    public final int getLengthB() {
        return this.lengthB;
    }

    public final int getLengthC() {
        return this.lengthC;
    }
}
