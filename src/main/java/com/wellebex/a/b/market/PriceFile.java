/*
 * Parses the same header, count, RecordHeader and snapshot as ExtendedFile, but with the snapshot
 * flag set to true and with count 20-byte PriceVolExtItem entries starting at byte 180.
 */
package com.wellebex.a.b.market;

import com.wellebex.core.packet.FileHeader;
import com.wellebex.core.packet.RecordHeader;
import com.wellebex.quote.message.QuotePacket;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;

public final class PriceFile
        extends ExtendedFile {

    public PriceFile(byte[] data) throws Exception {
        this(data, (byte) 0);

        this.data = data;
    }

    /**
     * Java inserts an implicit call to ExtendedFile's no-argument constructor here, so every field
     * is filled below through inherited fields and setters.
     */
    private PriceFile(byte[] data, byte offset) throws Exception {
        this.header = new FileHeader(data, (byte) 0);

        short count = ByteConverter.readShortLe(data, 16);
        this.setCount(count);

        this.setHeaderInfo(new RecordHeader(data, 20));

        this.snapshot = QuotePacket.parse(this.header.getFieldId(), data, 44, true);

        this.items = new ArrayList<PriceVolItem>(count);
        // 扩展价量记录从偏移180开始，每条20字节
        int startIndex = 180;
        for (int i = 0; i < count; i++) {
            PriceVolItem item = new PriceVolExtItem(data, startIndex);
            this.items.add(item);
            startIndex += 20;
        }
    }

}
