/*
 * Splits a packet body into length-prefixed chunks. After the 16-byte header comes a little-endian
 * short count, then count short lengths, then the chunk bytes back to back. Any inconsistency
 * leaves chunks null, which getChunkCount reports as -1 and getChunk as an exception.
 */
package com.wellebex.core.packet;

import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;

public final class ChunkPacket extends BasePacket {
	private ArrayList<byte[]> chunks = null;

	public ChunkPacket(final byte[] ptrData) {
		super(ptrData);
		if (ptrData == null || ptrData.length < 16 + 2) {
			return;
		}
		short count = ByteConverter.readShortLe(ptrData, 16);
		if (count < 0 || 16 + 2 + count * 2 > ptrData.length) {
			return;
		}
		ArrayList<byte[]> items = new ArrayList<byte[]>(count);
		short[] dataLength = new short[count];
		int i = 0;
		// Example: count 2 with lengths 3 and 1 puts the data at offset 22. Chunk 0 spans 22 to 24
		// and chunk 1 is byte 25, so the array needs at least 26 bytes.
		int pos = 16 + 2;
		for (i = 0; i < count; i++) {
			dataLength[i] = ByteConverter.readShortLe(ptrData, pos);
			pos = pos + 2;
		}

		for (i = 0; i < dataLength.length; i++) {
			// A negative or overrunning length aborts the whole parse. Chunks read so far are
			// discarded because items is only published at the end.
			if (dataLength[i] < 0 || dataLength[i] > ptrData.length - pos) {
				return;
			}
			byte[] item = new byte[dataLength[i]];
			System.arraycopy(ptrData, pos, item, 0, dataLength[i]);
			items.add(item);
			pos = pos + dataLength[i];
		}
		chunks = items;
	}

	public final int getChunkCount() {

		if (chunks == null) {
			return -1;
					
		}
		return chunks.size();
	}

	public final byte[] getChunk(final int index) throws Exception {
		if (chunks == null) {
			throw (new Exception("CompAnsData types : null"));
		}
		if (chunks.size() <= index) {
			throw (new Exception("CompAnsData types size() <= index"));
		}
		return chunks.get(index);
	}
}
