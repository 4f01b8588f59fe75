/*
 * Encodes bytes as Base64 text bytes using the alphabet A to Z, a to z, 0 to 9, '+' and '/', with
 * '=' (61) as padding. A static initializer fills a forward table indexed by 6-bit value and a
 * reverse table indexed by character code before any call. encode turns each full 3-byte group
 * into 4 symbols and a 1- or 2-byte tail into 4 symbols ending in two or one '='.
 */
package com.app.crypto;

public final class Base64 {
    /**
     * Maps a character code to its 6-bit value; every entry not set in the initializer stays -1,
     * marking a character outside the alphabet.
     */
    private static byte[] deSymbolSetBase64Table = new byte[255];
    private static byte[] symbolSetBase64Table = new byte[64];

    static {
        int cur;
        for (int t = 0; t < deSymbolSetBase64Table.length; t++) {
            deSymbolSetBase64Table[t] = (byte) -1;
        }
        // Codes 65..90 ('A'..'Z') map to 0..25, e.g. 'C' (67) gives 2.
        cur = 90;
        while (cur >= 65) {
            deSymbolSetBase64Table[cur] = (byte) (cur - 65);
            cur--;
        }
        // Codes 97..122 ('a'..'z') map to 26..51, and the digits below to 52..61.
        cur = 122;
        while (cur >= 97) {
            deSymbolSetBase64Table[cur] = (byte) ((cur - 97) + 26);
            cur--;
        }
        cur = 57;
        while (cur >= 48) {
            deSymbolSetBase64Table[cur] = (byte) ((cur - 48) + 52);
            cur--;
        }
        deSymbolSetBase64Table[43] = (byte) 62;
        deSymbolSetBase64Table[47] = (byte) 63;
        for (cur = 0; cur <= 25; cur++) {
            symbolSetBase64Table[cur] = (byte) (cur + 65);
        }
        int t = 26;
        // cur counts the letter offset from 0 while t walks the output slots 26..51, so slot 26
        // holds 'a' (97).
        for (cur = 0; t <= 51; cur++) {
            symbolSetBase64Table[t] = (byte) (cur + 97);
            t++;
        }
        t = 52;
        for (cur = 0; t <= 61; cur++) {
            symbolSetBase64Table[t] = (byte) (cur + 48);
            t++;
        }
        symbolSetBase64Table[62] = (byte) 43;
        symbolSetBase64Table[63] = (byte) 47;
    }

    public static byte[] encode(final byte[] S) {
        // Output length is four bytes per started 3-byte group, e.g. 5 input bytes give 40 bits,
        // one full triplet and 16 leftover bits, so 8 output bytes; an empty input yields an empty
        // array.
        int lengthDataBits = S.length * 8;
        int fewerThan24bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        byte[] encodedData = null;
        if (fewerThan24bits != 0) {
            encodedData = new byte[((numberTriplets + 1) * 4)];
        } else {
            encodedData = new byte[(numberTriplets * 4)];
        }
        byte k = (byte) 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        int i;
        byte[] buffer;
        int tailFirst;
        if (numberTriplets != 0) {
            // Inside this loop dataIndex and encodedIndex trade roles as scratch counters, and i2
            // carries the next input position, which is put back into dataIndex at the end of each
            // pass.
            for (i = 0; i < numberTriplets; i++) {
                buffer = S;
                int i2 = dataIndex + 1;
                byte first = buffer[dataIndex];
                buffer = S;
                dataIndex = i2 + 1;
                byte second = buffer[i2];
                buffer = S;
                i2 = dataIndex + 1;
                byte third = buffer[dataIndex];
                // For "Man" (77, 97, 110): 77>>2 = 19 'T'; (77&3)<<4 | 97>>4 = 16|6 = 22 'W';
                // (97&15)<<2 | 110>>6 = 4|1 = 5 'F'; 110&63 = 46 'u', giving "TWFu".
                byte l1 = (byte) (second & 15);
                k = (byte) (first & 3);
                // shift right without carrying the sign bit
                byte b12 = (byte) ((first & (~127)) == 0 ? first >> 2 : (first >> 2) ^ 192);
                byte b22 = (byte) ((second & (~127)) == 0 ? second >> 4 : (second >> 4) ^ 240);
                // The XOR with 192, 240 or 252 clears the copied sign bits after a shift of 2, 4
                // or 6, e.g. byte -1 gives 63 after >>2 and 3 after >>6.
                byte b32 = (byte) ((third & (~127)) == 0 ? third >> 6 : (third >> 6) ^ 252);
                buffer = encodedData;
                dataIndex = encodedIndex + 1;
                buffer[encodedIndex] = symbolSetBase64Table[b12];
                buffer = encodedData;
                encodedIndex = dataIndex + 1;
                buffer[dataIndex] = symbolSetBase64Table[b22 | (k << 4)];
                buffer = encodedData;
                dataIndex = encodedIndex + 1;
                buffer[encodedIndex] = symbolSetBase64Table[b32 | (l1 << 2)];
                encodedData[dataIndex] = symbolSetBase64Table[third & 63];
                encodedIndex = dataIndex + 1;
                dataIndex = i2;
            }
        }
        // One leftover byte gives its top six bits, then its low two bits moved to the top of a
        // second symbol, then two '=', e.g. a single 77 gives "TQ==".
        if (fewerThan24bits == 8) {
            buffer = S;
            tailFirst = buffer[dataIndex];
            // dataIndex is reused here for the low two bits of the last byte, not as an index.
            dataIndex = (byte) (tailFirst & 3);
            byte b0 = (byte) ((tailFirst & (~127)) == 0 ? tailFirst >> 2 : (tailFirst >> 2) ^ 192);
            buffer = encodedData;
            i = encodedIndex + 1;
            buffer[encodedIndex] = symbolSetBase64Table[b0];
            encodedData[i] = symbolSetBase64Table[dataIndex << 4];
            encodedData[i + 1] = (byte) 61;
            i++;
            encodedData[i + 1] = (byte) 61;
        } else if (fewerThan24bits == 16) {
            buffer = S;
            i = dataIndex + 1;
            tailFirst = buffer[dataIndex];
            buffer = S;
            byte tailSecond = buffer[i];
            byte muchODoing1 = (byte) (tailSecond & 15);
            dataIndex = (byte) (tailFirst & 3);
            byte b02 = (byte) ((tailFirst & (~127)) == 0 ? tailFirst >> 2 : (tailFirst >> 2) ^ 192);
            byte b13 = (byte) ((tailSecond & (~127)) == 0 ? tailSecond >> 4 : (tailSecond >> 4) ^ 240);
            buffer = encodedData;
            i = encodedIndex + 1;
            buffer[encodedIndex] = symbolSetBase64Table[b02];
            encodedData[i] = symbolSetBase64Table[b13 | (dataIndex << 4)];
            encodedData[i + 1] = symbolSetBase64Table[muchODoing1 << 2];
            encodedData[i + 2] = (byte) 61;
        }
        return encodedData;
    }
}
