/*
 * Reads a 20-byte extended price-volume entry: a 2-byte size, a 2-byte version, an embedded 8-byte
 * PriceVolItem, then two 4-byte values. Price and volume from the embedded item are copied into
 * the inherited fields, so callers holding it as a PriceVolItem see them through getPrice and
 * getVolume.
 */
package com.wellebex.a.b.market;

import com.wellebex.cache.bytes.LittleEndianReader;

public final class PriceVolExtItem
        extends PriceVolItem {
    private short size;
    private short version;

    private PriceVolItem priceVol; // 价量信息
    private long ext1;
    private long stopFlag;

    public PriceVolExtItem(byte[] data, int startIndex) throws Exception {
        // All 20 bytes are checked up front, so the embedded PriceVolItem's own 8-byte check at
        // startIndex + 4 cannot fail afterwards.
        if (data.length < startIndex + 20)
            throw new Exception("Can't Constructs PriceVolExtItem Object");

        this.size = LittleEndianReader.readShort(data, startIndex);
        startIndex += 2;

        this.version = LittleEndianReader.readShort(data, startIndex);
        startIndex += 2;

        this.priceVol = new PriceVolItem(data, startIndex);
        startIndex += PriceVolItem.LENGTH;

        // 把内嵌的价量信息复制到自身
        if (priceVol != null) {
            super.setPrice(priceVol.getPrice());
            super.setVolume(priceVol.getVolume());
        }

        // ext1 sits at byte 12 of the entry and stopFlag at byte 16.
        this.ext1 = LittleEndianReader.readUnsignedInt(data, startIndex);
        startIndex += 4;

        this.stopFlag = LittleEndianReader.readUnsignedInt(data, startIndex);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("size:");
        result.append(size);

        result.append("; version:");
        result.append(version);

        result.append("; price: ");
        result.append(this.getPrice());

        result.append("; volume: ");
        result.append(getVolume());

        result.append("; ext1: ");
        result.append(ext1);

        result.append("; stopFlag: ");
        result.append(stopFlag);

        return result.toString();
    }
}
