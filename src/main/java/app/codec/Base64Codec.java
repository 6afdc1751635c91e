/*
 * Converts byte arrays to text in two ways: standard Base64 with '=' padding (encodeBase64) and
 * two characters per byte (toHex). The static block fills the 64-entry alphabet when the class
 * loads, so it is ready before any method runs. toBase64Char masks each 6-bit group into that
 * alphabet.
 */
package app.codec;

import app.strings.basic.decoders.core.StringDecoder;

public class Base64Codec {
    /**
     * toHex indexes this array with a nibble from 0 to 15, so it must hold at least 16 characters.
     */
    public static final char[] hexDigits = StringDecoder.decode(new byte[]{}, 111).toCharArray();
    public static final char[] base64Alphabet = new char[64];

    static {
        // Entries 0-25 are 'A'-'Z', entries 26-51 are 'a'-'z' and entries 52-61 are '0'-'9', all
        // computed from character codes.
        for (int i = 0; i < 26; i++) {
            base64Alphabet[i] = (char) (i + 65);
        }
        for (int i = 26; i < 52; i++) {
            base64Alphabet[i] = (char) ((i - 26) + 97);
        }
        for (int i = 52; i < 62; i++) {
            base64Alphabet[i] = (char) ((i - 52) + 48);
        }
        base64Alphabet[62] = '+';
        base64Alphabet[63] = '/';
    }

    public static String encodeBase64(byte[] bytes) {
        int remaining = bytes.length;
        // Each group of up to 3 input bytes becomes 4 characters. For example, 4 bytes give
        // (4+2)/3*4 = 8 characters, and an empty array gives an empty string.
        char[] chars = new char[(remaining + 2) / 3 * 4];
        int out = 0;
        int in = 0;
        // Trace for the bytes 77, 97, 110: the 6-bit groups are 19, 22, 5 and 46, which give
        // "TWFu".
        while (remaining >= 3) {
            // On a negative byte, >> copies the sign bit into the upper bits. This does no harm,
            // because toBase64Char keeps only the low 6 bits.
            chars[out++] = Base64Codec.toBase64Char(bytes[in] >> 2);
            chars[out++] = Base64Codec.toBase64Char((bytes[in] & 3) << 4 | (bytes[in + 1] >> 4 & 15));
            chars[out++] = Base64Codec.toBase64Char((bytes[in + 1] & 15) << 2 | (bytes[in + 2] >> 6 & 3));
            chars[out++] = Base64Codec.toBase64Char(bytes[in + 2] & 63);
            remaining -= 3;
            in += 3;
        }
        // A single leftover byte supplies 8 bits, enough for two characters, so two '=' signs fill
        // out the quad.
        if (remaining == 1) {
            chars[out++] = Base64Codec.toBase64Char(bytes[in] >> 2);
            chars[out++] = Base64Codec.toBase64Char((bytes[in] & 3) << 4);
            chars[out++] = '=';
            chars[out++] = '=';
        }
        // Two leftover bytes supply 16 bits, enough for three characters plus one '='.
        if (remaining == 2) {
            chars[out++] = Base64Codec.toBase64Char(bytes[in] >> 2);
            chars[out++] = Base64Codec.toBase64Char((bytes[in] & 3) << 4 | (bytes[in + 1] >> 4 & 15));
            chars[out++] = Base64Codec.toBase64Char((bytes[in + 1] & 15) << 2);
            chars[out++] = '=';
        }
        return new String(chars);
    }

    public static char toBase64Char(int value) {
        return base64Alphabet[value & 63];
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(hexDigits[(b >> 4) & 15]);
            sb.append(hexDigits[b & 15]);
        }
        return sb.toString();
    }
}
