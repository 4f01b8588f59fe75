/*
 * Decodes one row of a FieldTable body. The row is an 8-byte FieldId key followed by one value per
 * key byte, each decoded and sized by FieldDecoder, and the row records its total byte length so
 * the table can step to the next row. Index lookups return null outside the value range, and
 * matches compares keys.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.net.protocol.market.message.field.FieldDecoder;

import java.util.ArrayList;

public final class FieldRow
{
    final FieldTable table;
    private FieldId key;
    private int size;
    private ArrayList<Object> values;
    
    public FieldRow(final FieldTable table, final byte[] data, int pos, final byte[] keys) throws Exception {
        super();
        this.size = 0;
        this.table = table;
        this.size = 0;
        // The key fills the first 8 bytes, and size counts them so getSize covers the whole row.
        this.key = new FieldId(data, pos);
        pos += 8;
        this.size += 8;
        this.values = new ArrayList<Object>(keys.length);
        int index = 0;
        while (index < keys.length) {
            this.values.add(FieldDecoder.decode(keys[index], data, pos));
            // Each value's width is measured at its own start position before advancing, so values
            // of different types can sit back to back.
            final int bytes = FieldDecoder.sizeOf(keys[index], data, pos);
            pos += bytes;
            this.size += bytes;
            ++index;
        }
    }
    
    public final int getSize() {
        return this.size;
    }
    
    public final Object getValue(final int index) {
        if (this.values != null && index >= 0 && index < this.values.size()) {
            return this.values.get(index);
        }
        return null;
    }
    
    public final boolean matches(final FieldId id) {
        return this.key != null && id != null && this.key.matches(id);
    }
}
