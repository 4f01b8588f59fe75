/*
 * Packs several QuoteMessage requests into one message and splits a combined reply into its
 * chunks. The no-arg constructor creates the RequestBuilder that addPacket appends each built
 * request to, and getData then sends its bytes. The byte[] constructor never creates that builder.
 * It parses through setRawData into a ChunkPacket, which getItemBytes and getItemCount read.
 */
package com.wellebex.chart.indicator;

import com.wellebex.protocol.message.BasePacket;
import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.ChunkPacket;
import com.wellebex.core.packet.RequestBuilder;

public final class CombinedPacket extends BasePacket {

    protected ChunkPacket items;
    protected RequestBuilder header;

    public CombinedPacket() {
        super(109, 0x8ffe);
        header = new RequestBuilder();
    }

    public CombinedPacket(byte[] abyte0) {
        super(abyte0);
        setReturnCode(0x8ffe);
        setRawData(abyte0);
    }

    /**
     * Ignored on a parsed reply, whose header is null.
     */
    public final void addPacket(QuoteMessage quoteMessage) {
        if(header == null) {
            return;
        } else {
            header.addPacket(quoteMessage.buildRequest());
            return;
        }
    }

    @Override
    public final boolean setRawData(byte[] abyte0) {
        try {
            // The first four bytes, read little-endian, must equal the 0x8ffe code; any other
            // value returns false and leaves items unset.
            if(ByteConverter.readIntLe(abyte0, 0) == 0x8ffe) {
                items = new ChunkPacket(abyte0);
                return true;
            }
        } catch (Exception exception) {
            setErrorInfo("\u7ec4\u5408\u5305\u89e3\u5305\u5931\u8d25\uff01");
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when getChunk throws, including when items was never set.
     */
    public final byte[] getItemBytes(int i) {
        try {
            return items.getChunk(i);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * A request sends the bytes it builds; a parsed reply gives back the bytes it was made from.
     */
    @Override
    public final byte[] getData() {
        return header != null ? getRequestData() : super.getData();
    }

    /**
     * Returns null when header is null or toBytes throws, since the catch also takes the
     * NullPointerException.
     */
    public final byte[] getRequestData() {
        try {
            return header.toBytes();
        } catch (Exception exception) {
            return null;
        }
    }

    public final int getItemCount() {
        return items.getChunkCount();
    }

    public final Object getItems() {
        return items;
    }
}
