/*
 * Encodes byte arrays as standard Base64 text with '=' padding. Each full group of three bytes
 * becomes four alphabet characters, and a trailing one or two bytes become a padded final group of
 * four. The static block also builds a reverse table from character code to six-bit value.
 */
package com.evnelia.market.util;

import java.util.Arrays;

public final class Base64 {
    private static final char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final int[] BASE64_DECODE_TABLE;

    public static final String encode(final byte[] data) {
        return new String(encodeToChars(data));
    }

    private static char[] encodeToChars(final byte[] data) {
        // A null array is treated like an empty one, so both encode to an empty string.
        final int length = data != null ? data.length : 0;

        if (length == 0) {
            return new char[0];
        } else {
            // n is the number of bytes covered by whole triples; for 5 bytes it is 3.
            int n = 3 * (length / 3);
            // '+' binds tighter than '<<', so this is four characters per started group of three;
            // for 5 bytes that is ((4 / 3) + 1) * 4 = 8.
            char[] returnValue = new char[(length - 1) / 3 + 1 << 2];
            int x;
            for (int i = 0, n1 = 0; i < n;) {
                // The '& 255' stops sign extension, so each byte adds exactly eight bits to the
                // 24-bit group.
                x = (data[i++] & 255) << 16 | (data[i++] & 255) << 8 | data[i++] & 255;
                returnValue[n1++] = BASE64_ALPHABET[x >>> 18 & 63];
                returnValue[n1++] = BASE64_ALPHABET[x >>> 12 & 63];
                returnValue[n1++] = BASE64_ALPHABET[x >>> 6 & 63];
                returnValue[n1++] = BASE64_ALPHABET[x & 63];
            }

            // Encode the trailing one or two bytes with '=' padding.
            int remainder = length - n;
            if (remainder > 0) {
                // Tail bytes are shifted so the first three characters read straight off x; for
                // the single byte 0xFF, x = 0x3FC00, giving indexes 63 and 48, that is "/w==".
                x = (data[n] & 255) << 10 | (remainder == 2 ? (data[length - 1] & 255) << 2 : 0);
                returnValue[returnValue.length - 4] = BASE64_ALPHABET[x >> 12];
                returnValue[returnValue.length - 3] = BASE64_ALPHABET[x >>> 6 & 63];
                returnValue[returnValue.length - 2] = remainder == 2 ? BASE64_ALPHABET[x & 63] : '=';
                returnValue[returnValue.length - 1] = '=';
            }

            return returnValue;
        }
    }

    static {
        BASE64_DECODE_TABLE = new int[256];
        Arrays.fill(BASE64_DECODE_TABLE, -1);

        for (int i = 0, length = BASE64_ALPHABET.length; i < length; ++i) {
            // Every alphabet character is below 256, so each one indexes the table directly.
            BASE64_DECODE_TABLE[BASE64_ALPHABET[i]] = i;
        }

        // Padding maps to zero so that it decodes as zero bits.
        BASE64_DECODE_TABLE['='] = 0;
    }
}
