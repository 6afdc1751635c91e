/*
 * Defines one integer constant fixed at zero. Its static initializer also calls two decoding
 * helpers five times with empty input when the class first loads.
 */
package app.model3;

import shared.text.StringDecoder;

import app.util.codec.crypt.Base64Codec;

public final class Constants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // The results of these calls are not kept.
        StringDecoder.decode(new byte[]{}, 62);
        StringDecoder.decode(new byte[]{}, 130);
        Base64Codec.decryptBase64(new byte[]{}, 76);
        Base64Codec.decryptBase64(new byte[]{}, 192);
        StringDecoder.decode(new byte[]{}, 23);
    }
}
