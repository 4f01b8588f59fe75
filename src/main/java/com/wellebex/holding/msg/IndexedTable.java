/*
 * Parses a packet whose row count is a little-endian short at offset 16 and whose key count is one
 * at offset 20. The key bytes start at offset 22 and are followed by exactly count Rows. Each Row
 * is a RowData plus a 4-byte trailer, and its getSize moves pos to the next row. The keys give the
 * column order for Row.getValue, and indexOfKey maps a key byte to its column.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FileHeader;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;

public final class IndexedTable extends BasePacket
{
    private byte[] keys;
    private ArrayList<Row> rows;
    private short count;
    private short keyCount;
    
    public IndexedTable(final byte[] data) throws Exception {
        this(data, (byte)0);
    }
    
    private IndexedTable(final byte[] data, final byte keySize) throws Exception {
        this.keyCount = 0;
        this.header = new FileHeader(data, (byte)0);
        this.count = ByteConverter.readShortLe(data, 16);
        this.keyCount = ByteConverter.readShortLe(data, 20);
        // A negative count or key count, or more keys than bytes after offset 22, is rejected
        // before arraycopy runs.
        if (this.count < 0 || this.keyCount < 0 || this.keyCount > data.length - 22) {
            throw new Exception("invalid table header");
        }
        System.arraycopy(data, 22, this.keys = new byte[this.keyCount], 0, this.keyCount);
        // Bytes 18 and 19 are not read; for example, 4 keys put the first row at offset 26.
        int pos = this.keyCount + 16 + 4 + 2;
        this.rows = new ArrayList<Row>(this.count);
        int index = 0;
        // Unlike ItemTable, count is not limited by the data length here; every row is parsed in
        // turn.
        while (index < this.count) {
            final Row row = new Row(data, pos, this.keys);
            pos += row.getSize();
            this.rows.add(row);
            ++index;
        }
    }
    
    public final int indexOfKey(final byte keyId) {
        if (this.keys == null) {
            return -1;
        }
        int index = 0;
        while (index < this.keys.length) {
            if (this.keys[index] == keyId) {
                return index;
            }
            ++index;
        }
        return -1;
    }
    
    /**
     * Returns null for any index outside the parsed rows.
     */
    public final Row getRow(final int index) {
        if (this.rows != null && index >= 0 && index < this.rows.size()) {
            return this.rows.get(index);
        }
        return null;
    }
    
    public final short getCount() {
        return this.count;
    }
}
