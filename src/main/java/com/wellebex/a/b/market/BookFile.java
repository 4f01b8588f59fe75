/*
 * Parses an order book: HeaderInfo reads fixed offsets of the array, then 20-byte levels are read
 * from start + 124 until fewer than 20 bytes remain.
 */
package com.wellebex.a.b.market;

import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.List;

public final class BookFile {
    private HeaderInfo header; // 盘口信息
    private List<OrderBookLevel> items;

    public BookFile(byte[] b, int start, FieldId id) throws Exception {
        this.header = new HeaderInfo(b, id);

        int index = start + 124;

        int length = b.length;

        // 读取剩余数据中的全部完整档位
        this.items = new ArrayList<OrderBookLevel>(5);

        // A trailing partial level is ignored; with start 16 and a 200-byte array, levels begin at
        // 140 and three are read.
        while (length - index >= OrderBookLevel.LEVEL) {

            OrderBookLevel item = new OrderBookLevel(b, index);
            index += OrderBookLevel.LEVEL;
            items.add(item);
        }
    }

    public final HeaderInfo getHeader() {
        return header;
    }

    public final List<OrderBookLevel> getItems() {
        return items;
    }
}
