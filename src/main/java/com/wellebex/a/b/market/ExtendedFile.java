/*
 * Parses an extended price packet: file header, a 16-bit item count at byte 16, a RecordHeader at
 * 20, a QuotePacket snapshot at 44, then count price-volume items of 8 bytes each from byte 156.
 */
package com.wellebex.a.b.market;

import com.wellebex.core.packet.FileHeader;
import com.wellebex.core.packet.RecordHeader;
import com.wellebex.quote.message.QuotePacket;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;

/**
 * 扩展行情摆档
 */
public class ExtendedFile
        extends BaseFile {
    private short count;

    private RecordHeader headerInfo;

    /**
     * 默认的构造函数
     */
    public ExtendedFile() {
    }

    /**
     * 依据byte数组构造扩展盘口对象
     *
     * @param data 字节包
     * @throws Exception 解析过程出现异常
     */
    public ExtendedFile(byte[] data) throws Exception {
        // The byte argument only selects the private overload; the raw array is stored in data
        // only after parsing returns without an exception.
        this(data, (byte) 0);

        this.data = data;
    }

    private ExtendedFile(byte[] data, byte offset) throws Exception {
        this.header = new FileHeader(data, (byte) 0);

        int startIndex = 16; // FileHeader 16
        this.count = ByteConverter.readShortLe(data, startIndex);

        this.headerInfo = new RecordHeader(data, 20);

        // The false flag is what sets this apart from PriceFile, which parses the snapshot at the
        // same offset with true.
        this.snapshot = QuotePacket.parse(this.header.getFieldId(), data, 44, false);

        this.items = new ArrayList<PriceVolItem>(this.count);
        // 价量记录从偏移156开始，每条8字节
        startIndex = 156;
        for (int i = 0; i < this.count; i++) {
            // PriceVolItem throws when fewer than 8 bytes remain at startIndex; a count of 2 needs
            // the array to reach byte 172.
            PriceVolItem item = new PriceVolItem(data, startIndex);
            this.items.add(item);
            startIndex += PriceVolItem.LENGTH;
        }
    }

    /**
     * count and headerInfo are private, so the PriceFile subclass sets them through these setters.
     */
    public final void setHeaderInfo(RecordHeader headerInfo) {
        this.headerInfo = headerInfo;
    }

    public final void setCount(short count) {
        this.count = count;
    }

    public final RecordHeader getHeaderInfo() {
        return headerInfo;
    }
}
