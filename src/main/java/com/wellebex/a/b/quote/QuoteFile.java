package com.wellebex.a.b.quote;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FileHeader;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析返回数据包中的记录，保存解析后的数据
 */
public final class QuoteFile
        extends BasePacket {

    int count;
    private List<QuoteEntry> records;

    public QuoteFile(byte[] data) {
        this(data, 0);
    }

    /**
     * 解析数据包中的记录，记录个数不超过数据长度所能容纳的条数
     *
     * @param data   待解析的原始的字节数据
     * @param offset 待解析的数据中的起始偏移量
     */
    public QuoteFile(byte[] data, int offset) {

        this.data = data;
        header = new FileHeader(data, (byte) 0);
        // Read unsigned, so the count ranges from 0 to 65535 and is never negative.
        count = ByteConverter.readUnsignedShort(data, 16);
        // The offset moves only the record start. The header and the count are always read from
        // the start of the array.
        int index = offset + 16 + 4;

        // Caps the count at complete 16-byte records after the record start. An 84-byte array at offset 0 gives (84-20)/16 = 4.
        int count_avaliable = (data.length - index) / QuoteEntry.LENGTH; // 计算数据长度最大可放的记录数量
        if (count > count_avaliable)
            count = count_avaliable;


        records = new ArrayList<QuoteEntry>(this.count);

        for (int i = 0; i < count; i++) {

            QuoteEntry item = new QuoteEntry(data, index);
            index += QuoteEntry.LENGTH;

            records.add(item);
        }
    }

    /**
     * 获取记录集合，返回包含记录中的所有数据对象集合
     *
     * @return List<QuoteEntry>
     */
    public final List<QuoteEntry> getRecords() {
        return records;
    }

    @Override
    public final byte[] getData() {
        return data;
    }

}
