/*
 * Parses a packet with a 4-byte time at offset 16 read big-endian and a little-endian int count at
 * offset 20. TickEntry records of TickEntry.LENGTH bytes each follow from offset 24. The count is
 * capped to what the data can hold.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.a.b.tick.TickEntry;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;
import java.util.List;

public final class RangeTable extends BasePacket
{
    private long time;
    private int count;
    private List<TickEntry> items;
    
    public RangeTable(final byte[] data) {
        this(data, 0);
    }
    
    private RangeTable(final byte[] data, final int offset) {
        super(data, (byte)0);
        // Null or empty data skips parsing entirely, so time and count stay 0 and items stays
        // null.
        if (data != null && data.length > 0) {
            this.time = ByteConverter.readIntBe(data, 16);
            this.count = ByteConverter.readIntLe(data, 20);
            int pos = offset + 16 + 4 + 4;
            // max is computed from data.length without offset; the only caller passes offset 0, so
            // it matches the start position used by pos.
            final int max = (data.length - 16 - 4 - 4) / TickEntry.LENGTH;
            if (this.count > max) {
                this.count = max;
            }
            this.items = new ArrayList<TickEntry>(this.count);
            int index = 0;
            while (index < this.count) {
                this.items.add(new TickEntry(data, pos));
                pos += TickEntry.LENGTH;
                ++index;
            }
        }
    }
    
    /**
     * Returns null when the packet data was null or empty.
     */
    public final List<TickEntry> getItems() {
        return this.items;
    }
}
