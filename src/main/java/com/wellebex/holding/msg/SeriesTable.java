/*
 * Parses a packet with a little-endian short record count at offset 16 and a short record stride
 * at offset 18. count Metrics records follow from offset 20. The stride is stored in each Metrics
 * as flags and is used to step between records. version defaults to 3, can be changed through
 * setVersion, and is not read during parsing.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FileHeader;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;

public final class SeriesTable extends BasePacket
{
    private ArrayList<Metrics> entries;
    private short count;
    private byte version;
    
    public SeriesTable(final byte[] data) {
        this(data, 0);
    }
    
    private SeriesTable(final byte[] data, final int offset) {
        this.version = 3;
        this.header = new FileHeader(data, (byte)0);
        this.count = ByteConverter.readShortLe(data, 16);
        final short flags = ByteConverter.readShortLe(data, 18);
        int pos = offset + 16 + 2 + 2;
        if (this.count < 0) {
            this.count = 0;
        }
        // The count is capped only when the stride is positive; for example, 200 bytes with stride
        // 60 allows (200-20)/60 = 3 records.
        if (flags > 0) {
            final int max = Math.max(0, (data.length - pos) / flags);
            if (this.count > max) {
                this.count = (short) max;
            }
        }
        this.entries = new ArrayList<Metrics>(this.count);
        int index = 0;
        while (index < this.count) {
            final Metrics entry = new Metrics(data, pos);
            entry.setFlags(flags);
            // The code advances by the header's stride, not by the 52 bytes Metrics reads, so any
            // bytes past those 52 in a record are skipped.
            pos += entry.getFlags();
            if (this.entries != null) {
                this.entries.add(entry);
            }
            ++index;
        }
    }
    
    public final int getCount() {
        return this.count;
    }
    
    /**
     * Returns null for any index outside the parsed records.
     */
    public final Metrics getEntry(final int i) {
        if (this.entries != null && i >= 0 && i < this.entries.size()) {
            return this.entries.get(i);
        }
        return null;
    }
    
    public final void setVersion(final byte ver) {
        this.version = ver;
    }
    
    public final byte getVersion() {
        return this.version;
    }
}
