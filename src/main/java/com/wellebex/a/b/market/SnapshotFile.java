/*
 * Wraps a raw order-book packet, keeping the array and parsing a FileHeader and a BookFile
 * starting at byte 16.
 */
package com.wellebex.a.b.market;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FileHeader;

/**
 * 盘口
 */
public final class SnapshotFile
        extends BasePacket {
    // 解析后的盘口对象
    private BookFile parsed;
    private byte[] bytes;

    public SnapshotFile(byte[] b) {
        this.bytes = b;
        try {
            this.header = new FileHeader(b);

            this.parsed = new BookFile(b, 16, header.getFieldId());
        } catch (Exception e) {
            // Parse errors are only printed, not rethrown, so getParsed may return null and header
            // may stay null.
            e.printStackTrace();
        }
    }

    public final BookFile getParsed() {
        return parsed;
    }

    @Override
    public final byte[] getData() {

        return bytes;
    }
}
