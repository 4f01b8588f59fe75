/*
 * Parses a tick packet: file header, a 16-bit count at byte 16, then 24-byte TickEntry records
 * from byte 20. The count is capped at the number of whole records the array holds, and each
 * entry's close is rewritten as the change from the previous entry's raw close.
 */
package com.wellebex.a.b.tick;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FileHeader;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分笔记录包, 24字节的分笔数据
 */
public final class TickFile
        extends BasePacket {

    private int count;         // 记录个数
    private List<TickEntry> entries; // 分笔记录集合

    public TickFile(byte[] data) {
        this(data, 0);
    }

    /**
     * 分笔数据包解析
     * 根据原始字节数组，解析出分笔数据所对应的FileHeader以及分笔记录集合中的各个内容
     *
     * @param data   待解析的原始的字节数据
     * @param offset 待解析的数据中的起始偏移量
     */
    private TickFile(byte[] data, int offset) {
        this.data = data;
        header = new FileHeader(data, (byte) 0);

        count = ByteConverter.readShortLe(data, 16);
        int index = offset + 16 + 4;


        // 记录个数不超过数据长度所能容纳的条数
        int count_avaliable = (data.length - 20) / TickEntry.LENGTH; //计算数据长度最大可放的记录数量
        // A 92-byte array holds (92 - 20) / 24 = 3 records, so a declared count of 5 becomes 3.
        if (count > count_avaliable)
            count = count_avaliable;


        entries = new ArrayList<TickEntry>(this.count);

        long last_price = 0; // 上一条记录的收盘价

        for (int i = 0; i < count; i++) {

            TickEntry item = new TickEntry(data, index);
            index += TickEntry.LENGTH;

            long close = item.getClosePrice();// 保存当前的收盘价

            // The first entry keeps its raw close because last_price starts at 0; raw closes 100,
            // 103, 101 become 100, 3, -2.
            item.setClosePrice(item.getClosePrice() - last_price); // 设置当前收盘价与上一条收盘价的差值

            entries.add(item);

            // Carrying the saved raw close forward keeps each delta relative to the previous raw
            // value, not to the previous delta.
            last_price = close;
        }
    }

    /**
     * 获取分笔列表
     *
     * @return List<TickEntry>
     */
    public final List<TickEntry> getEntries() {

        return entries;
    }

    @Override
    public final byte[] getData() {
        return data;
    }

}
