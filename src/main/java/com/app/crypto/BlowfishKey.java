package com.app.crypto;

import java.math.BigInteger;

/**
 * Blowfish 密钥编排：P 数组和四个 S 盒。初值取自圆周率小数部分的十六进制位，
 * 再按标准算法与密钥混合。
 */
public class BlowfishKey {
    int[] subkeys = new int[18];
    int[] sbox0 = new int[256];
    int[] sbox1 = new int[256];
    int[] sbox2 = new int[256];
    int[] sbox3 = new int[256];

    private static int[] piWords;

    public BlowfishKey(byte[] key, int size) {
        int[] pi = piWords();
        System.arraycopy(pi, 0, subkeys, 0, 18);
        System.arraycopy(pi, 18, sbox0, 0, 256);
        System.arraycopy(pi, 274, sbox1, 0, 256);
        System.arraycopy(pi, 530, sbox2, 0, 256);
        System.arraycopy(pi, 786, sbox3, 0, 256);
        int k = 0;
        for (int i = 0; i < 18; i++) {
            int w = 0;
            for (int j = 0; j < 4; j++) {
                w = (w << 8) | (key[k] & 0xFF);
                k = (k + 1) % size;
            }
            subkeys[i] ^= w;
        }
        int[] block = new int[2];
        for (int i = 0; i < 18; i += 2) {
            encryptBlock(block);
            subkeys[i] = block[0];
            subkeys[i + 1] = block[1];
        }
        int[][] boxes = { sbox0, sbox1, sbox2, sbox3 };
        for (int[] box : boxes) {
            for (int i = 0; i < 256; i += 2) {
                encryptBlock(block);
                box[i] = block[0];
                box[i + 1] = block[1];
            }
        }
    }

    private int f(int x) {
        return ((sbox0[x >>> 24] + sbox1[(x >>> 16) & 255]) ^ sbox2[(x >>> 8) & 255]) + sbox3[x & 255];
    }

    private void encryptBlock(int[] block) {
        int l = block[0];
        int r = block[1];
        for (int i = 0; i < 16; i += 2) {
            l ^= subkeys[i];
            r ^= f(l);
            r ^= subkeys[i + 1];
            l ^= f(r);
        }
        block[0] = r ^ subkeys[17];
        block[1] = l ^ subkeys[16];
    }

    /** The first 1042 32-bit words of the fractional part of pi (pi = 16 atan(1/5) - 4 atan(1/239)). */
    private static synchronized int[] piWords() {
        if (piWords == null) {
            int bits = 1042 * 32 + 64;
            BigInteger pi = atan(5, bits).shiftLeft(4).subtract(atan(239, bits).shiftLeft(2));
            BigInteger fraction = pi.subtract(BigInteger.valueOf(3).shiftLeft(bits)).shiftRight(64);
            int[] words = new int[1042];
            for (int i = 0; i < words.length; i++) {
                words[i] = fraction.shiftRight((1041 - i) * 32).intValue();
            }
            piWords = words;
        }
        return piWords;
    }

    /** atan(1/x) scaled by 2^bits. */
    private static BigInteger atan(int x, int bits) {
        BigInteger x2 = BigInteger.valueOf((long) x * x);
        BigInteger term = BigInteger.ONE.shiftLeft(bits).divide(BigInteger.valueOf(x));
        BigInteger sum = term;
        for (int n = 3; term.signum() != 0; n += 2) {
            term = term.divide(x2);
            BigInteger t = term.divide(BigInteger.valueOf(n));
            sum = ((n / 2) % 2 == 1) ? sum.subtract(t) : sum.add(t);
        }
        return sum;
    }
}
