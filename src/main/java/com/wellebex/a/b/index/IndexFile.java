/*
 * Parses an index packet: a file header, a 16-bit record count at byte 16 and a status at byte 18,
 * then that many QuoteRecord entries packed back to back from byte 20. findItem then searches the
 * parsed records linearly for the first one whose header a given FieldId matches.
 */
package com.wellebex.a.b.index;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FieldId;
import com.wellebex.core.packet.FileHeader;
import com.wellebex.quote.message.QuoteRecord;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;

public final class IndexFile
        extends BasePacket {
    private short recordCount;// 记录条数
    private short status;
    private ArrayList<QuoteRecord> items;

    public IndexFile(byte[] b) throws Exception {
        this(b, 0);
    }

    private IndexFile(byte[] data, int offset) throws Exception {
        header = new FileHeader(data, (byte) 0);

        recordCount = ByteConverter.readShortLe(data, 16);
        status = ByteConverter.readShortLe(data, 18);

        // Records start after the 16-byte file header and the two 2-byte fields, so offset 0
        // becomes 20.
        offset += 16 + 2 + 2;

        items = new ArrayList<QuoteRecord>(recordCount);

        for (int i = 0; i < recordCount; i++) {
            QuoteRecord item = new QuoteRecord(data, offset);
            // Records vary in length, so each one's own getDataSize decides where the next begins.
            offset += item.getDataSize();

            items.add(item);
        }
    }

    /**
     * 根据给定的 FieldId 数据结构， 在items成员中查找所对应的 QuoteRecord， 如 items为空或查不到， 则返回null
     *
     * @param fieldId 指定的查找依据
     * @return QuoteRecord对象
     */
    public final QuoteRecord findItem(FieldId fieldId) {
        QuoteRecord result = null;

        if (fieldId == null)
            return null;

        if ((this.items != null) && (this.items.size() > 0)) {

            for (int i = 0; i < this.items.size(); i++) {
                QuoteRecord item = this.items.get(i);
                // The first match in packet order wins; later records with a matching header are
                // never checked.
                if (fieldId.matches(item.getHeader())) {
                    result = item;
                    break;
                }
            }

        }

        return result;
    }

    /**
     * 获取包内的记录信息
     *
     * @return ArrayList<QuoteRecord> 记录集合
     */
    public final ArrayList<QuoteRecord> getItems() {
        return items;
    }
}
