/*
 * Wraps a RowData parsed at pos and reads the 4-byte little-endian int that follows it as a
 * trailer. IndexedTable uses getSize to step to the next row. The accessors forward to RowData and
 * return null or do nothing when it is absent.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.ByteConverter;

public final class Row
{
    private RowData row;
    private int trailer;
    
    public Row(final byte[] data, final int pos, final byte[] keys) throws Exception {
        super();
        this.row = new RowData(this, data, pos, keys);
        // The trailer sits directly after the RowData, so it can only be read once the row's size
        // is known.
        this.trailer = ByteConverter.readIntLe(data, pos + this.row.getSize());
    }
    
    public final FieldId getKey() {
        if (this.row == null) {
            return null;
        }
        return this.row.getKey();
    }
    
    public final Object getValue(final int index) {
        if (this.row == null) {
            return null;
        }
        return this.row.getValue(index);
    }
    
    public final void setValue(final int index, final Object value) {
        if (this.row == null) {
            return;
        }
        this.row.setValue(index, value);
    }
    
    /**
     * The size includes the trailer's 4 bytes; for example, a 20-byte RowData gives 24.
     */
    public final int getSize() {
        if (this.row == null) {
            return 4;
        }
        return this.row.getSize() + 4;
    }
}
