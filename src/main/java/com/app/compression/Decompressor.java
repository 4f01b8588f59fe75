package com.app.compression;

import com.http.data.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

public final class Decompressor {
    public static byte[] decompress(byte[] arr) {
        if (arr.length == 0) {
            return null;
        }
        // the first four bytes hold the length of the decompressed data
        int len = ByteUtils.readInt(arr, 0);
        byte[] tmp = new byte[arr.length - 4];
        System.arraycopy(arr, 4, tmp, 0, tmp.length);
        ByteArrayInputStream js = new ByteArrayInputStream(tmp);
        InflaterInputStream jz = new InflaterInputStream(js);
        try {
            byte[] buf = new byte[len];
            int rs = 0;
            // read in chunks of at most 256 bytes until full or the stream ends
            while (rs < len) {
                int tocp = len - rs;
                if (tocp > 256) {
                    tocp = 256;
                }
                int r = jz.read(buf, rs, tocp);
                if (r == -1) {
                    break;
                }
                rs += r;
            }
            return buf;
        } catch (IOException e) {
            return null;
        }
    }
}
