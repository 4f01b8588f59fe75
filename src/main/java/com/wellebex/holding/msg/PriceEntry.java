/*
 * Decodes one 20-byte ItemTable record: an 8-byte FieldId key, then three little-endian floats at
 * offsets 8, 12 and 16. Only the third float has a getter. matches is false when either key is
 * null.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.ByteConverter;

public final class PriceEntry
{
    private FieldId key;
    private float first;
    private float second;
    private float third;

    public PriceEntry(final byte[] data, int pos) {
        this.key = new FieldId(data, pos);
        pos += 8;
        this.first = ByteConverter.readFloatLe(data, pos);
        pos += 4;
        this.second = ByteConverter.readFloatLe(data, pos);
        pos += 4;
        this.third = ByteConverter.readFloatLe(data, pos);
    }

    public final float getThird() {
        return this.third;
    }
    
    public final boolean matches(final FieldId id) {
        return this.key != null && id != null && this.key.matches(id);
    }
}
