/*
 * Extends the key schedule with a two-int chaining value that setIv loads from one long through
 * ByteUtils.highInt and lowInt.
 */
package com.app.crypto;

import com.http.data.ByteUtils;

public final class CipherState extends BlowfishKey {
    int ivLow;
    int ivHigh;

    public CipherState(byte[] arr, int size) {
        super(arr, size);
        ivLow = 0;
        ivHigh = 0;
    }

    public final void setIv(final long nv) {
        this.ivHigh = ByteUtils.highInt(nv);
        this.ivLow = ByteUtils.lowInt(nv);
    }
}
