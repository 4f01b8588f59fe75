/*
 * Holds one price-volume pair, read as two 4-byte fields into longs; ExtendedFile reads these
 * 8-byte items in sequence, and PriceVolExtItem extends the class and fills it through the
 * setters.
 */
package com.wellebex.a.b.market;

import com.wellebex.cache.bytes.LittleEndianReader;

public class PriceVolItem {
    public final static int LENGTH = 8; // 价量信息长度

    private long price; // 价格信息
    private long volume; // 数量信息

    public PriceVolItem() {
    }

    public PriceVolItem(byte[] data, int startIndex) throws Exception {
        // Throws a checked Exception when fewer than LENGTH bytes follow startIndex; at startIndex
        // 156 the array must be at least 164 bytes long.
        if (data.length < startIndex + LENGTH)
            throw new Exception("Can't Constructs PriceVolItem Object");

        this.price = LittleEndianReader.readUnsignedInt(data, startIndex);
        startIndex += 4;

        this.volume = LittleEndianReader.readUnsignedInt(data, startIndex);
    }

    public final long getPrice() {
        return price;
    }

    public final void setPrice(long price) {
        this.price = price;
    }

    public final long getVolume() {
        return volume;
    }

    public final void setVolume(long volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("price: ");
        result.append(price);

        result.append("; volume: ");
        result.append(volume);

        return result.toString();
    }
}
