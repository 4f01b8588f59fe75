/*
 * Decodes the body of one IndexedTable row. The body is an 8-byte FieldId key followed by one
 * value per key byte, decoded by FieldDecoder in key order, with their byte counts summed into
 * size. The values sit in a list that setValue can overwrite in place. getValue and setValue both
 * ignore out-of-range indexes, and owner links back to the enclosing Row.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.net.protocol.market.message.field.FieldDecoder;

import java.util.ArrayList;

public final class RowData
{
    final Row owner;
    private FieldId key;
    private int size;
    private ArrayList<Object> values;
    
    public RowData(final Row row, final byte[] data, int pos, final byte[] keys) throws Exception {
        super();
        this.size = 0;
        this.owner = row;
        this.size = 0;
        this.key = new FieldId(data, pos);
        pos += 8;
        this.size += 8;
        this.values = new ArrayList<Object>(keys.length);
        int index = 0;
        while (index < keys.length) {
            this.values.add(FieldDecoder.decode(keys[index], data, pos));
            // For example, two keys whose values take 4 and 8 bytes give a size of 8+4+8 = 20.
            final int bytes = FieldDecoder.sizeOf(keys[index], data, pos);
            pos += bytes;
            this.size += bytes;
            ++index;
        }
    }
    
    public final FieldId getKey() {
        return this.key;
    }
    
    public final Object getValue(final int index) {
        if (this.values == null) {
            return null;
        }
        if (index < 0) {
            return null;
        }
        if (index >= this.values.size()) {
            return null;
        }
        return this.values.get(index);
    }
    
    /**
     * Only replaces an existing slot and never grows the list, so index must be below the key
     * count to have any effect.
     */
    public final void setValue(final int index, final Object value) {
        if (this.values == null) {
            return;
        }
        if (index < 0) {
            return;
        }
        if (index >= this.values.size()) {
            return;
        }
        this.values.set(index, value);
    }

    public final int getSize() {
        return this.size;
    }
}
