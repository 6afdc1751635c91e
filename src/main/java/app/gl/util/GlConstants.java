/*
 * Holds a single shared integer constant, zero, assigned when the class is first initialized, in a
 * static block that then runs a fixed sequence of decoder calls.
 */
package app.gl.util;

import strings.codec.StringDecoder;
import app.common.text.cipher.impl.StringCipher;

public class GlConstants {
    /**
     * Being a blank final set in the static block rather than a compile-time constant, any read of
     * this field forces class initialization, including every decoder call below.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // The results of these decoder calls are not used.
        StringDecoder.decode(new byte[]{}, 6);
        StringCipher.decode(new byte[]{}, 175);
        StringCipher.decode(new byte[]{}, 233);
        StringCipher.decode(new byte[]{}, 105);
        StringDecoder.decode(new byte[]{}, 53);
        StringDecoder.decode(new byte[]{}, 61);
        StringDecoder.decode(new byte[]{}, 35);
        StringCipher.decode(new byte[]{}, 47);
        StringCipher.decode(new byte[]{}, 15);
        StringCipher.decode(new byte[]{}, 40);
        StringCipher.decode(new byte[]{}, 232);
        StringCipher.decode(new byte[]{}, 132);
        StringDecoder.decode(new byte[]{}, 108);
        StringCipher.decode(new byte[]{}, 251);
        StringDecoder.decode(new byte[]{}, 99);
        StringCipher.decode(new byte[]{}, 119);
        StringDecoder.decode(new byte[]{}, 108);
        StringCipher.decode(new byte[]{}, 128);
        StringDecoder.decode(new byte[]{}, 73);
        StringCipher.decode(new byte[]{}, 66);
        StringCipher.decode(new byte[]{}, 191);
    }
}
