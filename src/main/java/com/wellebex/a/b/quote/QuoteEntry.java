/*
 * Decodes one 16-byte quote entry: a 4-byte time and a 4-byte open, each stored in a long, then an
 * 8-byte close; the fields are package-private.
 */
package com.wellebex.a.b.quote;

import com.wellebex.cache.bytes.LittleEndianReader;

public final class QuoteEntry {
    public final static int LENGTH = 16;

    long time;
    long open;
    long close;

    public QuoteEntry() {
    }

    public QuoteEntry(byte[] data, int index) {
        time = LittleEndianReader.readInt(data, index);
        index += 4;

        open = LittleEndianReader.readInt(data, index);
        index += 4;
        close = LittleEndianReader.readLong(data, index);
    }

    public final long getTime() {
        return time;
    }

    public final long getOpen() {
        return open;
    }

    public final long getClose() {
        return close;
    }
}
