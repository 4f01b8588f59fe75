/*
 * Encrypts and decrypts byte arrays with a Blowfish-style 16-round Feistel cipher in cipher block
 * chaining, using the subkeys and S-boxes of a CipherState built from the key string. encrypt
 * builds an 8-byte header in clear with the plain length and a checksum, pads the body to whole
 * 8-byte blocks and encrypts it block by block. decrypt runs the rounds in reverse, then checks
 * the header length and checksum and returns the plain bytes or null. Both methods start the chain
 * from the IV loaded out of counter and store their final chaining value back in the shared state.
 */
package com.app.crypto;

import com.http.data.ByteUtils;

public final class BlowfishCipher {
    /**
     * Fed to setIv at the start of every encrypt and decrypt, so while it stays unchanged each
     * call restarts the chain from the same IV.
     */
    private long counter;
    /**
     * Holds the key schedule and the chaining value; both methods read and overwrite ivHigh and
     * ivLow, so concurrent calls on one instance would share them.
     */
    CipherState state;

    public BlowfishCipher(final String key) {
        // String.getBytes() uses the platform default charset, so the same key text can yield
        // different key bytes where defaults differ.
        byte[] bt = key.getBytes();
        counter = 0l;
        state = new CipherState(bt, bt.length);
    }

    public final byte[] encrypt(final byte[] source) {
        int len = source.length;
        int chk = Checksum.compute(source);
        // header: plain length and checksum, then the data padded to a multiple of 8
        int l = len & (~7);
        byte[] data = new byte[l + 8 + 8];
        ByteUtils.writeInt(data, 0, len);
        ByteUtils.writeInt(data, 4, chk);
        System.arraycopy(source, 0, data, 8, source.length);
        // Each padding byte holds the array length minus len, e.g. 11 in bytes 13..15 for len 5
        // and 16 in bytes 16..23 for len 8; decrypt does not read the padding and relies on the
        // header length.
        byte pad = (byte) (data.length - len);
        for (int i = len + 8; i < data.length; i++) {
            data[i] = pad;
        }
        CipherState st = this.state;
        st.setIv(this.counter);
        // data.length is a multiple of 8, so end equals data.length and every block from offset 8
        // to the end is encrypted.
        int realLen = data.length - 8;
        int end = (realLen - (realLen % 8)) + 8;
        // Subkeys and S-box references are copied into locals once, so the unrolled rounds below
        // do not reload fields.
        int P0 = st.subkeys[0];
        int P1 = st.subkeys[1];
        int P2 = st.subkeys[2];
        int P3 = st.subkeys[3];
        int P4 = st.subkeys[4];
        int P5 = st.subkeys[5];
        int P6 = st.subkeys[6];
        int P7 = st.subkeys[7];
        int P8 = st.subkeys[8];
        int P9 = st.subkeys[9];
        int P10 = st.subkeys[10];
        int P11 = st.subkeys[11];
        int P12 = st.subkeys[12];
        int P13 = st.subkeys[13];
        int P14 = st.subkeys[14];
        int P15 = st.subkeys[15];
        int P16 = st.subkeys[16];
        int P17 = st.subkeys[17];
        final int[] S0 = st.sbox0;
        final int[] S1 = st.sbox1;
        final int[] S2 = st.sbox2;
        final int[] S3 = st.sbox3;
        int ivHigh = st.ivHigh;
        int ivLow = st.ivLow;
        int readPos = 8;
        int writePos = 8;
        // the header stays in clear; each block is chained with the previous cipher block
        while (readPos < end) {
            // Bytes are assembled big-endian; the masks 0xFF0000, 0xFF00 and 0xFF strip the sign
            // extension Java applies when a negative byte is widened, while the top byte needs no
            // mask because its extra bits shift out.
            int high = (data[readPos] << 24) | ((data[readPos + 1] << 16) & 16711680) | ((data[readPos + 2] << 8) & 65280) | (data[readPos + 3] & 255);
            int low = (data[readPos + 4] << 24) | ((data[readPos + 5] << 16) & 16711680) | ((data[readPos + 6] << 8) & 65280) | (data[readPos + 7] & 255);
            readPos += 8;
            // Each round XORs one half with F of the other half, where F adds and XORs four S-box
            // lookups indexed by that half's four bytes, then XORs a subkey; P0 and the chaining
            // value enter before the first round.
            int xl = high ^ ivHigh ^ P0;
            int xr = ivLow ^ low ^ ((((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P1);
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P2;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P3;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P4;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P5;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P6;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P7;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P8;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P9;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P10;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P11;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P12;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P13;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P14;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P15;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P16;
            // The final swap is folded in: the output high word is xr XOR P17 and the low word is
            // xl, and this cipher block becomes the chaining value for the next block.
            ivHigh = xr ^ P17;
            ivLow = xl;
            data[writePos++] = (byte) (ivHigh >>> 24);
            data[writePos++] = (byte) (ivHigh >>> 16);
            data[writePos++] = (byte) (ivHigh >>> 8);
            data[writePos++] = (byte) ivHigh;
            data[writePos++] = (byte) (ivLow >>> 24);
            data[writePos++] = (byte) (ivLow >>> 16);
            data[writePos++] = (byte) (ivLow >>> 8);
            data[writePos++] = (byte) ivLow;
        }
        // The stored value is overwritten by setIv at the start of the next call before it is
        // used.
        st.ivHigh = ivHigh;
        st.ivLow = ivLow;
        return data;
    }

    public final byte[] decrypt(byte[] cipherText) {
        // Length and checksum come from the header in clear before the in-place decryption
        // overwrites bytes from offset 8 onward, so the caller's array is modified.
        int l = ByteUtils.readInt(cipherText, 0);
        int cs = ByteUtils.readInt(cipherText, 4);
        CipherState ci = this.state;
        ci.setIv(this.counter);
        int ivLow = ci.ivLow;
        int ivHigh = ci.ivHigh;
        // A body that is not a whole number of blocks is rounded down, leaving its trailing bytes
        // untouched.
        int realLen = cipherText.length - 8;
        int end = (realLen - realLen % 8) + 8;
        int P0 = ci.subkeys[0];
        int P1 = ci.subkeys[1];
        int P2 = ci.subkeys[2];
        int P3 = ci.subkeys[3];
        int P4 = ci.subkeys[4];
        int P5 = ci.subkeys[5];
        int P6 = ci.subkeys[6];
        int P7 = ci.subkeys[7];
        int P8 = ci.subkeys[8];
        int P9 = ci.subkeys[9];
        int P10 = ci.subkeys[10];
        int P11 = ci.subkeys[11];
        int P12 = ci.subkeys[12];
        int P13 = ci.subkeys[13];
        int P14 = ci.subkeys[14];
        int P15 = ci.subkeys[15];
        int P16 = ci.subkeys[16];
        int P17 = ci.subkeys[17];
        final int[] S0 = ci.sbox0;
        final int[] S1 = ci.sbox1;
        final int[] S2 = ci.sbox2;
        final int[] S3 = ci.sbox3;
        int writePos = 8;
        int readPos = 8;
        while (readPos < end) {
            int high = (cipherText[readPos] << 24) | ((cipherText[readPos + 1] << 16) & 16711680) | ((cipherText[readPos + 2] << 8) & 65280) | (cipherText[readPos + 3] & 255);
            int low = (cipherText[readPos + 4] << 24) | ((cipherText[readPos + 5] << 16) & 16711680) | ((cipherText[readPos + 6] << 8) & 65280) | (cipherText[readPos + 7] & 255);
            readPos += 8;
            // Subkeys are applied in reverse order, P17 first, which undoes encrypt's rounds.
            int xl = high ^ P17;
            int xr = low ^ (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P16;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P15;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P14;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P13;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P12;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P11;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P10;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P9;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P8;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P7;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P6;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P5;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P4;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P3;
            xr ^= (((S0[xl >>> 24] + S1[(xl >>> 16) & 255]) ^ S2[(xl >>> 8) & 255]) + S3[xl & 255]) ^ P2;
            xl ^= (((S0[xr >>> 24] + S1[(xr >>> 16) & 255]) ^ S2[(xr >>> 8) & 255]) + S3[xr & 255]) ^ P1;
            // undo the chaining with the previous cipher block
            int outLeft = xr ^ P0 ^ ivHigh;
            int outRight = xl ^ ivLow;
            cipherText[writePos++] = (byte) (outLeft >>> 24);
            cipherText[writePos++] = (byte) (outLeft >>> 16);
            cipherText[writePos++] = (byte) (outLeft >>> 8);
            cipherText[writePos++] = (byte) outLeft;
            cipherText[writePos++] = (byte) (outRight >>> 24);
            cipherText[writePos++] = (byte) (outRight >>> 16);
            cipherText[writePos++] = (byte) (outRight >>> 8);
            cipherText[writePos++] = (byte) outRight;
            // The next chaining value is this block's ciphertext, kept in high and low because the
            // in-place write above has replaced it in the array.
            ivHigh = high;
            ivLow = low;
        }
        ci.ivHigh = ivHigh;
        ci.ivLow = ivLow;
        // A header length that is zero, negative or longer than the body gives null; because
        // encrypt records zero for an empty source, that case also decrypts to null.
        if (l <= 0 || l > cipherText.length - 8) {
            return null;
        }
        byte[] rt = new byte[l];
        System.arraycopy(cipherText, 8, rt, 0, l);
        // the checksum covers the plain data, which starts after the 8-byte header
        if (Checksum.compute(rt, l) != cs) {
            return null;
        }
        return rt;
    }
}
