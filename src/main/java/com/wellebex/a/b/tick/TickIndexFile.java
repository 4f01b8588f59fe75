/*
 * Parses a tick index packet: file header, a 16-bit count at byte 16, a status at byte 18, then up
 * to count 24-byte TickEntry records from byte 20, each with its close rewritten as the change
 * from the previous raw close.
 */
package com.wellebex.a.b.tick;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FileHeader;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;
import java.util.List;

public final class TickIndexFile
        extends BasePacket {

    private short status;
    private List<TickEntry> entries;

    public TickIndexFile(byte[] data) {
        this(data, 0);
    }

    private TickIndexFile(byte[] data, int offset) {
        header = new FileHeader(data, (byte) 0);

        short count = ByteConverter.readShortLe(data, 16);
        status = ByteConverter.readShortLe(data, 18);

        offset += 16 + 2 + 2;
        entries = new ArrayList<TickEntry>();

        long last_price = 0; // 上一条记录的收盘价

        // The bound check stops before any record that would run past the array; a count of 5 with
        // a 68-byte array reads entries at 20 and 44, then stops because 68 + 24 exceeds 68.
        for (int i = 0; i < count && offset + TickEntry.LENGTH <= data.length; i++) {

            TickEntry item = new TickEntry(data, offset);

            long close = item.getClosePrice();// 保存当前的收盘价
            // Close becomes current raw close minus previous, as in TickFile. Raw 100, 103 gives
            // 100, 3.
            item.setClosePrice(item.getClosePrice() - last_price);

            entries.add(item);

            offset += TickEntry.LENGTH;// 每条 Tick 信息固定24字节

            last_price = close;
        }
    }

    public final List<TickEntry> getEntries() {
        return entries;
    }

}
