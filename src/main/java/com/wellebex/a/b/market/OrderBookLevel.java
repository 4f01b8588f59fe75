/*
 * Decodes one 20-byte order-book level made of five 4-byte fields: code, seq, price as a float,
 * volume and amount; BookFile steps through its buffer by LEVEL.
 */
package com.wellebex.a.b.market;

import com.wellebex.cache.bytes.ByteConverter;

// 盘口档位信息，每条20字节
public final class OrderBookLevel {
    public final static int LEVEL = 20;
    private int code;
    private float price; // 价格信息
    private int volume; // 数量信息

    private int amount;
    private int seq;

    public OrderBookLevel() {
    }

    /**
     * 依据byte数组和offset，构造档位信息
     *
     * @param data        字节包
     * @param startIndex  起始偏移量
     */
    public OrderBookLevel(byte[] data, int startIndex) {
        this.code = ByteConverter.readIntLe(data, startIndex);
        startIndex += 4;

        // In the byte layout seq comes second, before price, unlike the order the fields are
        // declared in.
        this.seq = ByteConverter.readIntLe(data, startIndex);
        startIndex += 4;

        price = ByteConverter.readFloatLe(data, startIndex);
        startIndex += 4;

        volume = ByteConverter.readIntLe(data, startIndex);
        startIndex += 4;

        // Volume and amount are stored, but only code, seq and price have getters.
        amount = ByteConverter.readIntLe(data, startIndex);
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final int getSeq() {
        return seq;
    }

    public final float getPrice() {
        return price;
    }
}
