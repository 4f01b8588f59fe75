package com.app.crypto;

import java.util.zip.CRC32;

/**
 * 加密数据头里的校验值（CRC32）
 */
final class Checksum {
    static int compute(byte[] data) {
        return compute(data, data.length);
    }

    static int compute(byte[] data, int len) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, len);
        return (int) crc.getValue();
    }
}
