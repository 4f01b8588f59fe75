package com.wellebex.a.b.quote;

import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.ByteConverter;

/**
 * 请求数据结构，封装业务数据，转化为字节数据
 */
public final class QuoteRequest
        implements ByteSerializable {

    private FieldId header;
    private short flag;
    private short status;

    public final void initStatus() {
        // Until this is called, status serializes as 0.
        status = 300;
    }

    /**
     * 设置标识
     *
     * @param header 标识
     */
    public final void setHeader(FieldId header) {
        this.header = header;
    }

    public final void clearFlag() {
        flag = 0;
    }

    /**
     * 将业务数据转化成字节数组，总长度为12，header 放在最前面
     *
     * @return byte[]
     */
    @Override
    public final byte[] toBytes() {
        // getLength() fixes the size at 12, which assumes an 8-byte header. With header.getLength() of
        // 9, status would land at bytes 11 and 12 and overflow the array.
        byte[] result = new byte[12];

        // header
        byte[] headerBytes = header.toBytes();
        // setHeader must be called first, or this throws NullPointerException.
        System.arraycopy(headerBytes, 0, result, 0, header.getLength());
        int index = 0 + header.getLength();

        // flag: 2bytes
        byte[] flagBytes = ByteConverter.shortToBytes(flag);
        System.arraycopy(flagBytes, 0, result, index, 2);
        index += 2;

        // status: 2bytes
        byte[] statusBytes = ByteConverter.shortToBytes(status);
        System.arraycopy(statusBytes, 0, result, index, 2);

        return result;
    }

    @Override
    public final int getLength() {
        return 8 + 2 + 2;
    }
}
