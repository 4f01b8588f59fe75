/*
 * Parses a packet that holds a little-endian short count at offset 16 and, from offset 20, fixed
 * 20-byte PriceEntry records. Callers look up the entry whose key matches a FieldId.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;

public final class ItemTable extends BasePacket
{
    private ArrayList<PriceEntry> entries;
    private short count;

    public ItemTable(final byte[] data) {
        this(data, 0);
    }
    
    private ItemTable(final byte[] data, final int offset) {
        super(data, (byte)0);
        this.count = ByteConverter.readShortLe(data, 16);
        int pos = offset + 16 + 2 + 2;
        // max counts the whole 20-byte entries after pos; for example, 100 bytes of data gives
        // (100-20)/20 = 4.
        final int max = Math.max(0, (data.length - pos) / 20);
        // A negative count becomes 0 and a count above max becomes max, so the loop never reads
        // past the data.
        if (this.count < 0) {
            this.count = 0;
        }
        if (this.count > max) {
            this.count = (short) max;
        }
        this.entries = new ArrayList<PriceEntry>(this.count);
        int index = 0;
        while (index < this.count) {
            final PriceEntry entry = new PriceEntry(data, pos);
            pos += 20;
            if (this.entries != null) {
                this.entries.add(entry);
            }
            ++index;
        }
    }
    
    /**
     * Scans in order and returns the first entry that matches, or null when id is null or nothing
     * matches.
     */
    public final PriceEntry find(final FieldId id) {
        if (id != null && this.entries != null) {
            for (int i = 0; i < this.count; ++i) {
                final PriceEntry entry = this.entries.get(i);
                if (entry.matches(id)) {
                    return entry;
                }
            }
        }
        return null;
    }
}
