/*
 * Parses a stock packet: file header, a DetailSnapshot from byte 16, a 16-bit trade count at byte
 * 96, then that many 16-byte TradeRecord entries from byte 100. Trade data is read through getInfo
 * and getEntries.
 */
package com.wellebex.a.b.market;

import com.wellebex.core.packet.FileHeader;
import com.wellebex.quote.message.DetailSnapshot;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;
import java.util.List;

public final class StockFile
        extends BaseFile {

    private DetailSnapshot info; // 详细行情信息
    private short count; // 成交细节的数目
    private List<TradeRecord> entries; // 成交细节

    public StockFile(byte[] data) throws Exception {
        // The type byte only selects the private overload; data is set once parsing completes.
        this(data, (byte) 0);

        this.data = data;
    }

    private StockFile(byte[] data, byte type) throws Exception {

        header = new FileHeader(data, (byte) 0);

        int startIndex = 16;
        info = new DetailSnapshot(data, startIndex);

        // 数目固定位于偏移96，成交细节从偏移100开始
        count = ByteConverter.readShortLe(data, 96);
        startIndex = 100;

        entries = new ArrayList<TradeRecord>();

        for (int i = 0; i < count; i++) {
            TradeRecord item = new TradeRecord(data, startIndex);
            // With a count of 2, records sit at bytes 100 and 116 and end at byte 132.
            startIndex += TradeRecord.LENGTH;

            entries.add(item);
        }
    }

    /**
     * 详细行情信息
     *
     * @return DetailSnapshot
     */

    public final DetailSnapshot getInfo() {
        return info;
    }

    /**
     * 股票成交细节
     *
     * @return List<TradeRecord>
     */
    public final List<TradeRecord> getEntries() {
        return entries;
    }

}
