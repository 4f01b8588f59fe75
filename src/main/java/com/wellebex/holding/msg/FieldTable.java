/*
 * Parses a packet in which byte 16 holds the number of key bytes, bytes from 18 hold those keys,
 * and the rest is FieldRows parsed back to back until the data ends. Each row reads its values in
 * key order, and indexOfKey turns a key byte into the column index used by FieldRow.getValue.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.BasePacket;

import java.util.ArrayList;
import java.util.List;

public final class FieldTable extends BasePacket
{
    private int keySize;
    private byte[] keys;
    private List<FieldRow> fields;
    
    public FieldTable(final byte[] data) throws Exception {
        super(data);
        this.fields = new ArrayList<FieldRow>();
        // data[16] is a signed byte, so any value above 127 reads as negative and is rejected by
        // the check below.
        this.keySize = data[16];
        if (this.keySize < 0 || this.keySize > data.length - 18) {
            throw new Exception("invalid key size");
        }
        System.arraycopy(data, 18, this.keys = new byte[this.keySize], 0, this.keySize);
        // Rows start after the 16-byte header, 2 count bytes and the keys; for example, 3 keys put
        // the first row at offset 21.
        int pos = this.keySize + 16 + 2;
        // Each row adds at least its 8 key bytes to pos, so the loop always advances.
        while (pos < data.length) {
            final FieldRow row = new FieldRow(this, data, pos, this.keys);
            pos += row.getSize();
            this.fields.add(row);
        }
    }
    
    /**
     * Returns the first position holding keyId, or -1 when it is absent.
     */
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
    
    public final List<FieldRow> getFields() {
        return this.fields;
    }

    public final int getFieldCount() {
        if (this.fields == null) {
            return 0;
        }
        return this.fields.size();
    }
}
