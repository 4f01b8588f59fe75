package com.app.compression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.http.data.ByteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.zip.Deflater;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecompressorTest {
	private static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		byte[] buf = new byte[data.length + 64];
		int n = deflater.deflate(buf);
		byte[] out = new byte[n + 4];
		// The first four bytes carry the inflated length, low byte first.
		ByteUtils.writeInt(out, 0, data.length);
		System.arraycopy(buf, 0, out, 4, n);
		return out;
	}

	@Test
	public void inflatesLengthPrefixedZlibDataAcrossManyChunks() {
		byte[] data = new byte[1000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i % 7 == 0 ? i : 'a');
		}
		assertArrayEquals(data, Decompressor.decompress(compress(data)));
	}

	@Test
	public void emptyInputGivesNullAndBrokenStreamsGiveNull() {
		assertNull(Decompressor.decompress(new byte[0]));
		byte[] broken = compress("hello hello hello".getBytes());
		broken[4] = 0x11;
		assertNull(Decompressor.decompress(broken));
	}
}
